/*
 * Gives a second set of inject overloads covering landing, business card, scan and tool-info
 * screens, two filter fragments and a button widget, each taking the object whose members the
 * implementation is to fill.
 */
package com.landalia.mobile.tool_id_new.component;

import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionsFilterFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.SingleSelectionFilterFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BLEScanActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.ScanFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.task.TaskFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.AccuracyCheckHistoryShareActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.FasteningToolUsageInfoActivity;

public interface FeatureViewInjector {

  void inject(BusinessCardActivity activity);

  void inject(LandingActivity target);

  void inject(ToolListActivity activity);

  void inject(BLEScanActivity activity);

  /**
   * TaskFragment and the two filter fragments take a parameter named activity, but their declared
   * types are fragments, and only those types steer overload choice.
   */
  void inject(TaskFragment activity);

  void inject(MultipleSelectionsFilterFragment activity);

  void inject(SingleSelectionFilterFragment activity);

  void inject(ToolInfoActivity target);

  void inject(ServiceInfoActivity serviceInfoActivity);

  void inject(AccuracyCheckHistoryShareActivity accuracyCheckHistorySharesActivity);

  void inject(ScanFragment scanFragment);

  /**
   * ServiceRequestButton comes from a common.ui package, so this overload is not tied to one
   * feature's screens.
   */
  void inject(ServiceRequestButton serviceRequestButton);

  void inject(FasteningToolUsageInfoActivity fasteningToolUsageInfoActivity);
}
