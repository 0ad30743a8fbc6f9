/*
 * Renders the app's first screen to the console and to an image, using the Robolectric host set up
 * by AppTestBase with native graphics at a fixed 360×640dp xhdpi size. The test prints the stub
 * server origin and opens the launcher activity. It then walks the window's view tree to print
 * visible texts, draws the decor view into an ARGB_8888 bitmap of the same size, and saves it as a
 * lossless PNG.
 */
package com.synoria.hcx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synoria.hcx.main.PageGuideActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: the app under Robolectric, its host here, against the stub server on a loopback port.
 * Starts the launcher, prints the texts the screen shows and writes it to target/start.png (-Dstart.png=FILE).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + hcxstub.StubServer.origin());
        PageGuideActivity activity = open(PageGuideActivity.class);
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor view's laid-out size, so the image matches the configured
        // screen qualifiers.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        String file = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + file);
    }

    /**
     * Depth-first walk. A view that is not VISIBLE returns before its children are visited, so
     * text under a GONE or INVISIBLE parent is never printed, and empty TextViews are skipped.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
