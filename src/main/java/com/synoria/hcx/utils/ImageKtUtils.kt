/*
 * Loads an image URL as a bitmap through Glide and, when it arrives, shows it in the given
 * ImageView and resizes that view to a target width while keeping the bitmap's aspect ratio. The
 * target width is AppUtils.PMwidth minus AppUtils.dip2px(32f), both computed for the given
 * context.
 */
package com.synoria.hcx.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * @describe 图片工具类
 */
class ImageKtUtils {

    companion object {
        fun loadPreviewImage(context: Context, url: String, target: ImageView) {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        target.setImageBitmap(resource)
                        val pmWidth = AppUtils.PMwidth(context) - AppUtils.dip2px(32f, context)
                        //计算宽度比例
                        val scale = pmWidth / resource.width.toFloat()
                        //通过比例获得新宽高
                        val width = resource.width * scale
                        // Example: a target width of 1000 px and a 500x300 bitmap give a scale of
                        // 2.0, so the view becomes 1000x600.
                        val height = resource.height * scale
                        //动态设置预览布局的宽高
                        val layoutParams = target.layoutParams
                        // toInt drops any fractional pixel.
                        layoutParams.height = height.toInt()
                        layoutParams.width = width.toInt()
                        // Assigning layoutParams back requests a new layout, so the new size takes
                        // effect.
                        target.layoutParams = layoutParams
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }
                });
        }
    }

}
