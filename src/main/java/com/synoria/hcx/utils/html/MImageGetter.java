/*
 * Gives Html.fromHtml a placeholder drawable for each img source and fills it when Glide delivers
 * the bitmap. The placeholder starts with empty bounds. On load, the bitmap is shrunk to fit the
 * TextView's content width, both drawables get those bounds, and the text is set again so that the
 * layout is measured with the new size. Sources are resolved through PhotoShowDialog.fullUrl
 * first.
 */
package com.synoria.hcx.utils.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of Html.fromHtml text into its TextView: each img gets an empty drawable at
 * once, which is filled when the picture has loaded, scaled down to the TextView's width. A
 * relative src is taken from the site host.
 */
public class MImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final Holder holder = new Holder();
        Glide.with(context).asBitmap().load(PhotoShowDialog.fullUrl(source)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // This is the width available for the picture. Before layout it is zero or less,
                // and the screen width is used instead.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth <= 0) {
                    maxWidth = context.getResources().getDisplayMetrics().widthPixels;
                }
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                if (w > maxWidth) {
                    // The aspect ratio is kept with integer math: a 1600×1200 bitmap in an
                    // 800-pixel width gets h = 1200*800/1600 = 600. Bitmaps narrower than the
                    // width keep their own size and are never enlarged.
                    h = h * maxWidth / w;
                    w = maxWidth;
                }
                holder.drawable = new BitmapDrawable(context.getResources(), bitmap);
                holder.drawable.setBounds(0, 0, w, h);
                // The placeholder's own bounds are what the ImageSpan measures for line layout, so
                // they must be set as well as the inner drawable's.
                holder.setBounds(0, 0, w, h);
                // Setting the same text again rebuilds the layout, so the new bounds take effect.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    /**
     * Html receives this drawable straight away; it draws nothing until the loaded bitmap is
     * stored in drawable.
     */
    private static class Holder extends Drawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
