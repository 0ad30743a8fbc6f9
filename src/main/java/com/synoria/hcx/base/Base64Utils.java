/*
 * Turns a Base64 string into a Bitmap. Android's Base64 decodes it with default flags and
 * BitmapFactory decodes the resulting bytes.
 */
package com.synoria.hcx.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64Utils {

    public static Bitmap Base64(String path){
        byte[] decode = Base64.decode(path, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes do not form a decodable image.
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
}
