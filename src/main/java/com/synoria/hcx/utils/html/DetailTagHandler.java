/*
 * Adds a click to every image span of Html.fromHtml output when the closing html tag arrives. Each
 * click opens a PhotoShowDialog over all image sources, starting at that image's index. Sources
 * are passed as type 1, so relative paths get the site host.
 */
package com.synoria.hcx.utils.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import org.xml.sax.XMLReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the images of Html.fromHtml text tappable: when the document closes, every image gets a
 * click that opens all the document's images in a PhotoShowDialog at the tapped one. The
 * TextView needs a LinkMovementMethod for the clicks to arrive.
 */
public class DetailTagHandler implements Html.TagHandler {

    private final Context context;

    public DetailTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Only the closing html tag does any work, so the source text must contain one for its
        // images to become clickable.
        if (opening || !"html".equalsIgnoreCase(tag)) {
            return;
        }
        ImageSpan[] images = output.getSpans(0, output.length(), ImageSpan.class);
        final List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            // The index is copied into a final local so that each click opens its own image;
            // tapping the third image starts the viewer at index 2.
            final int index = i;
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Every click shares the one urls list collected above, so the viewer can
                    // swipe across all images of the text.
                    new PhotoShowDialog(context, urls, index, 1).show();
                }
            }, output.getSpanStart(images[i]), output.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
