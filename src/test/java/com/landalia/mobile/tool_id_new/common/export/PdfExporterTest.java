/*
 * Checks that the exporter made for "pdf" gives a page to each bitmap and view and none to other
 * items. A 595x842 bitmap, a TextView and a plain string go in, and the test reads the written
 * file back with PDFBox.
 */
package com.landalia.mobile.tool_id_new.common.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import java.io.File;
import java.util.Arrays;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class PdfExporterTest {

  @Test
  public void eachBitmapAndViewBecomesAPageOfTheWrittenPdf() throws Exception {
    TextView view = new TextView(RuntimeEnvironment.getApplication());
    view.setText("DD 150 usage");
    File file = new ExporterFactory().create("pdf").export("usage",
        Arrays.asList(Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888), view, "no page"));
    try (PDDocument pdf = Loader.loadPDF(file)) {
      assertEquals(2, pdf.getNumberOfPages());
      // The first page's height equals the bitmap's height of 842.
      assertEquals(842, pdf.getPage(0).getMediaBox().getHeight(), 0);
      // the view's text is on its page
      assertTrue(Screens.drawnPixels(pdf, 1) > 0);
    }
  }
}
