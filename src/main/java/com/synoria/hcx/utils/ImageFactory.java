/*
 * ratio first reads only the image bounds. It then decodes the file with the largest power-of-two
 * sample size that keeps both sides at or above the target. storeImage writes a bitmap out as a
 * JPEG at quality 90 and closes the file even if compressing fails.
 */
package com.synoria.hcx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture file to fit a size and stores a bitmap as a JPEG file.
 */
public class ImageFactory {

    /** The image at imgPath decoded no larger than about pixelW x pixelH (null if unreadable). */
    public Bitmap ratio(String imgPath, float pixelW, float pixelH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int sample = 1;
        // Doubles the sample while one more halving still leaves both sides at or above the
        // target. A 4000 by 3000 image with a target of 1000 by 750 gives 4, because 4000 / 8 =
        // 500 is below 1000. An unreadable file reports -1 sizes, so the sample stays 1 and the
        // decode returns null.
        while (options.outWidth / (sample * 2) >= pixelW && options.outHeight / (sample * 2) >= pixelH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    public void storeImage(Bitmap bitmap, String outPath) throws FileNotFoundException {
        // Throws FileNotFoundException before anything is written when the path cannot be opened.
        FileOutputStream os = new FileOutputStream(outPath);
        try {
            // Quality 90 on a 0 to 100 scale; the finally block closes the stream even if compress
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
