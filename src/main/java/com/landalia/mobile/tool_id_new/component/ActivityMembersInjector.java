/*
 * Declares one inject overload per screen or view type, each taking the object whose dependencies
 * are to be filled in; whatever implements this interface decides what each overload sets. A
 * screen hands itself to the matching overload, and Java picks that overload at compile time from
 * the argument's static type, so a reference typed only as a shared supertype matches none of them
 * and will not compile. Every method returns void, so results reach the target only through its
 * own members.
 */
package com.landalia.mobile.tool_id_new.component;

import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.feature.decomission.ui.DecommissionCarouselActivity;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.DMCScanActivity;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateInstructionActivity;
import com.landalia.mobile.tool_id_new.module.common.ui.WebViewActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.contactus.ContactUsActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserdialog.FirstTimeDialogActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough.FirstTimeWalkThroughActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NFCScanInstructionActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.eula.EulaActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestFormActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.OrderSummaryPDFShareActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoShareActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryActivity;

/**
 * Adding a screen needs a new overload here for that class; a subclass of a listed class that has
 * no overload of its own binds to the overload of its nearest listed superclass instead.
 */
public interface ActivityMembersInjector {

  /**
   * Overloads differ only in parameter type; parameter names such as target, activity or a
   * per-class name play no part in choosing one.
   */
  void inject(LoginActivity target);

  void inject(LocaleSelectionActivity target);

  void inject(EulaActivity target);

  void inject(LauncherActivity launcherActivity);

  void inject(AccuracyCheckActivity activity);

  void inject(ServiceRequestListActivity activity);

  void inject(TechInfoActivity activity);

  void inject(UsageHistoryActivity activity);

  void inject(ToolDashboardActivity toolDashboard);

  void inject(ServiceRequestFormActivity serviceRequestFormActivity);

  void inject(AddNewContactActivity addNewContactActivity);

  void inject(AddNewAddressActivity addNewAddressActivity);

  void inject(AddressListActivity addressListActivity);

  void inject(ContactListActivity contactListActivity);

  void inject(AccuracyCheckHistoryActivity accuracyCheckHistoryActivity);

  void inject(PickupDeliveryActivity pickupDeliveryActivity);

  void inject(ServiceRequestSummaryActivity serviceRequestSummaryActivity);

  void inject(ServiceRequestSubmissionActivity serviceRequestSubmissionActivity);

  void inject(OrderSummaryPDFShareActivity orderSummaryPDFShareActivity);

  void inject(RelatedProductsActivity relatedProductsActivity);

  void inject(ToolPersonalisationActivity toolPersonalisationActivity);

  void inject(WebViewActivity webViewActivity);

  void inject(HowToActivity howToActivity);

  void inject(SettingsActivity settingsActivity);

  void inject(MapActivity mapActivity);

  void inject(FirstTimeWalkThroughActivity firstTimeWalkThroughActivity);

  /**
   * The parameter reuses its class's name, which has no effect here because the method has no
   * body.
   */
  void inject(NFCScanInstructionActivity NFCScanInstructionActivity);

  /**
   * DD150UsageInfoActivity and DD150UsageInfoShareActivity each have their own overload; unless
   * one extends the other, a call with either binds only to its own.
   */
  void inject(DD150UsageInfoActivity dd150UsageInfoActivity);

  void inject(DD150UsageInfoShareActivity dd150UsageInfoShareActivity);

  void inject(DMCScanActivity dmcScanActivity);

  void inject(TroubleshootActivity troubleshootActivity);

  void inject(BleActivateInstructionActivity bleActivateInstructionActivity);

  /**
   * BleCompositeView comes from a common.ui.ble package rather than a feature or module package,
   * so this overload is not tied to one feature's screens.
   */
  void inject(BleCompositeView bleCompositeView);

  void inject(ContactUsActivity contactUsActivity);

  void inject(FirstTimeDialogActivity firstTimeDialogActivity);

  /**
   * The parameter is named decommissionActivity while its type is DecommissionCarouselActivity;
   * only the type takes part in overload choice.
   */
  void inject(DecommissionCarouselActivity decommissionActivity);
}
