/*
 * Builds a PDF in a temp file named prefix plus ".pdf", with one page for each Bitmap or View in
 * the list, each page sized to its image. export creates the file and renders each View into a
 * bitmap with renderView. It passes every bitmap through addPage and drawPage, which paint it onto
 * a white page, and then writes and closes the document. Other item types produce no page, and IO
 * failures are logged before the file made so far, or null, is returned.
 */
package com.landalia.mobile.tool_id_new.common.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PdfExporter extends AbstractExporter {

    @Override
    public File export(String prefix, List<?> items) {
        File file = null;
        // A null or empty list or a blank prefix throws IllegalArgumentException.
        if (CollectionUtils.isNotEmpty(items) && StringUtils.isNotBlank(prefix)) {
            try {
                file = createTempFile(prefix, ".pdf");
                if (CollectionUtils.isNotEmpty(items)) {
                    int pageIndex = 0;
                    PdfDocument document = new PdfDocument();
                    for (Object o : items) {
                        // pageIndex advances for every item, including skipped ones, so page
                        // numbers follow list positions.
                        addPage(o instanceof Bitmap ? (Bitmap) o : (o instanceof View ? renderView((View) o) : null), document, pageIndex);
                        pageIndex++;
                    }
                    // The document is closed in finally even when writing fails, releasing its
                    // pages.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        document.writeTo(out);
                    } finally {
                        document.close();
                    }
                }
            } catch (IOException e) {
                timber.log.Timber.w(e.toString());
            }
        } else {
            throw new IllegalArgumentException();
        }
        return file;
    }

    private void addPage(Bitmap bitmap, PdfDocument document, int pageIndex) {
        if (bitmap != null) {
            // The page takes the bitmap's pixel width and height, and page numbers start at 1.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageIndex + 1).create();
            drawPage(bitmap, document, pageInfo);
        }
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its natural size, lays it out at that
     * size and draws it into a new ARGB_8888 bitmap of the same size; a view with zero width or
     * height makes createBitmap throw, and that exception is not caught by export.
     */
    private Bitmap renderView(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache(true);
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        view.setDrawingCacheEnabled(false);
        return b;
    }

    private void drawPage(Bitmap bitmap, PdfDocument document, PdfDocument.PageInfo pageInfo) {
        if (bitmap != null && document != null && pageInfo != null) {
            try {
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // The page is filled white first so transparent pixels appear white in the PDF.
                canvas.drawPaint(paint);
                // The scaled copy has the source's own size, so the image is drawn unscaled at the
                // top-left corner.
                canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true), 0, 0, paint);
                document.finishPage(page);
                // The source bitmap is recycled once its page is finished, so a Bitmap passed in
                // the list cannot be drawn again by the caller.
                bitmap.recycle();
            } catch (Exception e) {
                // A failure on one page is logged and export continues with the next item.
                timber.log.Timber.e(e);
            }
        }
    }
}
