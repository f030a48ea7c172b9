/*
 * When ButterKnife.bind runs, this looks up the toolbar view on the activity, failing if it is
 * missing or not a Toolbar. On unbind it clears that field and drops the activity reference.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.landalia.mobile.myhiltitool.R;

public final class TroubleshootActivity_ViewBinding implements Unbinder {
   private TroubleshootActivity target;

   public TroubleshootActivity_ViewBinding(TroubleshootActivity target, View source) {
      this.target = target;
      target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
   }

   public void unbind() {
      TroubleshootActivity target = this.target;
      this.target = null;
      target.toolbar = null;
   }
}
