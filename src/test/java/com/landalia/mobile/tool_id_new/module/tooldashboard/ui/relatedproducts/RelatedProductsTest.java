/*
 * Opens the related-products screen of one tool from its dashboard under Robolectric. It checks
 * that the list holds a single entry with the expected title and that the error layout stays gone.
 * Tapping that entry must then start WebViewActivity with the expected page address.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.Screens;
import com.landalia.mobile.tool_id_new.module.common.ui.WebViewActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.Dashboards;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class RelatedProductsTest {

  @Test
  public void theDd150sAccessoryIsListedAndOpensItsStorePage() throws Exception {
    RelatedProductsActivity related = Dashboards.tap(Dashboards.open("2183182", "1045021"), "RelatedProducts",
        RelatedProductsActivity.class);
    RecyclerView list = related.findViewById(R.id.related_product_list);
    // getChildCount only counts rows the RecyclerView has laid out, so the list is laid out before
    // the rows are counted or read.
    Screens.laidOut(list);
    assertEquals(1, list.getChildCount());
    assertEquals("Cordless fastening tool for interior finishing.",
        ((TextView) list.getChildAt(0).findViewById(R.id.title_related_products)).getText().toString());
    assertEquals(View.GONE, related.findViewById(R.id.error_layout).getVisibility());

    list.getChildAt(0).performClick();
    // Screens.next yields the activity that the click started; its intent carries the page address
    // under the WEB_URL extra.
    WebViewActivity page = Screens.next(related, WebViewActivity.class);
    // the store of the app's country (Austria), then the material number
    assertEquals("https://www.landalia.com/at/stores2155012", page.getIntent().getStringExtra("WEB_URL"));
  }
}
