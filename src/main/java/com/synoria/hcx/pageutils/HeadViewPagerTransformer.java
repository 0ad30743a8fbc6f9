/*
 * Keeps pages within one page of the centre visible, pulls them toward the middle and enlarges the
 * centred page.
 */
package com.synoria.hcx.pageutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HeadViewPagerTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if ( position < -1 ) {
            //完全移出左侧的页隐藏
            view.setAlpha(0);
        } else if ( position <= 0 )
        {
            view.setAlpha(1);
            //按位置平移,文字背景与图片一起滑动
            view.setTranslationX(0);
            view.setTranslationX(-0.6666666666666666f * pageWidth * position);
            //缩放左右两边尺寸
            float scaleFactor = MIN_SCALE+(1 - Math.abs(position))*1.25f;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        }else if ( position <= 1 ){
            //右侧的页
            view.setAlpha(1);
            // At position 1 the shift is minus two thirds of the page width, so the page sits one
            // third of a width to the right instead of a full width.
            view.setTranslationX(-0.6666666666666666f*pageWidth*position); //-x ~ 0
            float scaleFactor = MIN_SCALE+(1 - Math.abs(position))*1.25f;
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        }
    }
}
