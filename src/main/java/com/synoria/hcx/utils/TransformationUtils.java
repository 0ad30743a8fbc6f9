/*
 * Glide target that shows a loaded bitmap and sets its ImageView's height so the bitmap keeps its
 * aspect ratio at the view's current width.
 */
package com.synoria.hcx.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        getView().setImageBitmap(bitmap);
        // 按 ImageView 宽度等比缩放图片高度
        int ivWidth = target.getWidth();

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        // The 0.1 factors cancel, so v is view width over bitmap width; e.g. a 1080-wide view and
        // a 540x300 bitmap give v = 2.0 and a height of 600.
        float v = (float) (ivWidth * 0.1) / (float) (bmWidth * 0.1);
        int h = (int) (bmHeight * v);

        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = h;
        target.setLayoutParams(params);
    }

}
