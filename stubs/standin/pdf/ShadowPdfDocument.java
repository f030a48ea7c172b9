/*
 * Stand-in for the host's PDF writer, android.graphics.pdf.PdfDocument, whose native PDF library
 * does not run under Robolectric. Registered as a Robolectric shadow in robolectric.properties.
 *
 * Each page is a Canvas on a Bitmap of the page's size, which the app draws on; writeTo puts every
 * finished page's pixels, as an image filling a page of the same size, into a real PDF written by
 * Apache PDFBox.
 */
package standin.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

  private final List<Bitmap> pages = new ArrayList<>();
  private Bitmap currentPage;
  private boolean closed;

  @Implementation
  protected void __constructor__() {
  }

  @Implementation
  protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) throws ReflectiveOperationException {
    throwIfClosed();
    if (currentPage != null) {
      throw new IllegalStateException("Previous page not finished!");
    }
    currentPage = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
    Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
    page.setAccessible(true);
    return page.newInstance(new Canvas(currentPage), pageInfo);
  }

  @Implementation
  protected void finishPage(PdfDocument.Page page) {
    throwIfClosed();
    if (currentPage == null) {
      throw new IllegalStateException("current page not started!");
    }
    pages.add(currentPage);
    currentPage = null;
  }

  @Implementation
  protected void writeTo(OutputStream out) throws IOException {
    throwIfClosed();
    try (PDDocument pdf = new PDDocument()) {
      for (Bitmap bitmap : pages) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        PDPage page = new PDPage(new PDRectangle(width, height));
        pdf.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
          content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0, width, height);
        }
      }
      pdf.save(out);
    }
    out.flush();
  }

  @Implementation
  protected void close() {
    pages.clear();
    currentPage = null;
    closed = true;
  }

  private void throwIfClosed() {
    if (closed) {
      throw new IllegalStateException("document is closed!");
    }
  }
}
