// Stand-in for the barteksc PDF viewer (com.github.barteksc.pdfviewer), not served by any registry: shows a PDF's first page, or its name and size.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private File file;
    private Bitmap page;
    private int pageCount;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /**
         * The flag is ignored in this stub, unlike the library, which draws a page's annotations,
         * such as comments and form fields, when it is true.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator scrollHandle(Object scrollHandle) {
            return this;
        }

        public void load() {
            PDFView.this.file = file;
            page = null;
            pageCount = 0;
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                pageCount = renderer.getPageCount();
                // Only the one page at defaultPage, clamped into range, is rendered here, unlike
                // the library, which lays out every page for scrolling and zooming.
                try (PdfRenderer.Page p = renderer.openPage(Math.max(0, Math.min(defaultPage, pageCount - 1)))) {
                    Bitmap bmp = Bitmap.createBitmap(p.getWidth() * 2, p.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    bmp.eraseColor(Color.WHITE);
                    p.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page = bmp;
                }
            } catch (Throwable t) {
                // Renderer not available or not a PDF: the name and size are shown instead.
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (page != null) {
            int h = getWidth() * page.getHeight() / page.getWidth();
            canvas.drawBitmap(page, null, new Rect(0, 0, getWidth(), h), null);
        } else if (file != null) {
            paint.setColor(0xFF333333);
            float y = paint.getTextSize() * 2;
            canvas.drawText(file.getName(), paint.getTextSize(), y, paint);
            canvas.drawText(file.length() / 1024 + " KB" + (pageCount > 0 ? ", " + pageCount + " 页" : ""), paint.getTextSize(), y * 1.6f, paint);
        }
    }
}
