/*
 * Binds the walkthrough activity's pager, indicator and skip text from the given root, and routes
 * debounced clicks on the skip text to OnSkipClick. unbind clears the three fields and the
 * listener, and throws if called a second time.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;

public class FirstTimeWalkThroughActivity_ViewBinding implements Unbinder {
  private FirstTimeWalkThroughActivity target;

  private View skipView;

  public FirstTimeWalkThroughActivity_ViewBinding(final FirstTimeWalkThroughActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ftu_viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabLayout.class);
    // One lookup serves both the skipTextView field and the click target; the view is found once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.txt_skip_view_pager, "field 'skipTextView' and method 'OnSkipClick'");
    target.skipTextView = Utils.castView(view, R.id.txt_skip_view_pager, "field 'skipTextView'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    FirstTimeWalkThroughActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are, so a repeated call fails at the null check above.
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.skipTextView = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
