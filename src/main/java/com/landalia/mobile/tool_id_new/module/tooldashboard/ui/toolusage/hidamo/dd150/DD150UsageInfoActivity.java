/*
 * Shows DD150 usage details in tabs and reflects the Bluetooth state for one tool. In onCreate,
 * buildActivityComponent reads the material number, serial number and name from the launching
 * intent before the component and its PresenterFactory are built. loadSessionState then inflates
 * the layout, binds views, shows the loading panel and asks the presenter to load. The presenter
 * answers through showUsage, showError and showState, which switch between the loading, content,
 * no-data and error panels. The share menu item appears only while the tab bar is visible and
 * hands the presenter's screen state to the share screen.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfo;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model.UsageInfoShareDTO;

public class DD150UsageInfoActivity extends BaseActivity
    implements DD150UsageInfoContract.View2 {

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.next_service_container)
  LinearLayout nextServiceLayout;
  @BindView(R.id.live_data)
  public TextView bleLiveDataTextView;
  @BindView(R.id.error_load_layout)
  LinearLayout errorLayout;
  @BindView(R.id.no_data_layout)
  LinearLayout noDataLayout;
  @BindView(R.id.scrollView)
  ScrollView scrollView;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.turn_on_ble_text)
  TextView turnOnBleTextView;
  @BindView(R.id.tap_for_instruction_text)
  TextView tapForInstructionText;
  @BindView(R.id.bluetooth_icon)
  ImageView bluetoothIcon;
  @BindView(R.id.tool_not_owned_loading_text)
  TextView loadingText;
  @BindView(R.id.loading_indicator_layout)
  protected RelativeLayout loadingIndicatorLayout;
  /**
   * Must be set before loadSessionState runs, since it is dereferenced there.
   */
  DD150UsageInfoContract.Presenter presenter;
  private String toolMaterialNo;
  private String toolSerialNo;
  private String toolName;
  private UsageInfo usageInfo;
  /**
   * Last state passed to showState; it starts at 0, so a first call with 0 is ignored like any
   * repeat.
   */
  private int currentState;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    buildActivityComponent().build()
        .initializeBindingsPart1(this);
    loadSessionState();
  }

  @Override protected void onDestroy() {
    presenter.dispose();
    super.onDestroy();
  }

  @Override public ActivityComponent.Builder buildActivityComponent() {

    // Extras are read here because this runs before the PresenterFactory is created, and that
    // factory needs the material and serial numbers; without an intent both stay null.
    if (getIntent() != null) {
      toolMaterialNo = getIntent().getStringExtra("TOOL_MATERIAL_NO");
      toolSerialNo = getIntent().getStringExtra("TOOL_SERIAL_NO");
      toolName = getIntent().getStringExtra("TOOL_NAME");
    }
    return super.buildActivityComponent()
        .networkModule(
            new PresenterFactory(toolMaterialNo, toolSerialNo));
  }

  /**
   * A null result shows the no-data panel; otherwise the data is kept for the pager adapter that
   * setupTabs builds.
   */
  @Override public void showUsage(UsageInfo usageInfo) {
    if (usageInfo != null) {
      this.usageInfo = usageInfo;
      showUsageInfo(usageInfo);
    } else {
      showNoData();
    }
  }

  /**
   * Prepares the tabs in Usage details screen
   */
  private void setupTabs() {
    // The adapter receives the stored usageInfo field, so showUsage must assign it before
    // showUsageInfo calls this.
    DD150UsagePagerAdapter adapter = new DD150UsagePagerAdapter(getSupportFragmentManager(), usageInfo);
    viewPager.setAdapter(adapter);
    // Keeps the tab bar and pager in step both ways: swiping moves the tab indicator, and tapping
    // a tab moves the page.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  public void loadSessionState() {
    setContentView(R.layout.activity_usage_info_dd150);
    ButterKnife.bind(this);
    applyToolbar(toolbar, true, getString(R.string.usage_info));
    showLoadingState();
    presenter.onDataLoaded();
  }

  @OnClick public void onRetryBtnClicked() {
    // Restarts from the launching intent, so the same extras drive a fresh load; the retry button
    // is wired to this in the view binding.
    startIntentAndFinish(getIntent());
  }

  @Override public void showError(int errorCode, int errorSubCode) {
    // only error 24 with sub code 13 switches to the error layout
    if (errorCode == 24
        && errorSubCode == 13) {
      // Any other code leaves the current panel as it is.
      showErrorState();
    }
  }

  @Override public void showErrorDialog(ToolCredentials toolCredentials) {

  }

  @Override public void showState(int state) {

    // Repeated states are ignored, so openShare and refresh run once per change into states 1 and
    // 3 rather than on every report.
    if (currentState == state) {
      return;
    }

    currentState = state;
    switch (state) {

      case 1:
        presenter.openShare();
        showBleOff();
        break;

      case 3:
        presenter.refresh();
        showBleOff();
        break;

      case 5:
        showBleOff();
        break;

      case 6:
        showBleOn();
        break;

      // Other states are still stored in currentState, so moving from one of them back to 1 or 3
      // triggers those actions again.
      default:
        break;
    }
  }

  /**
   * Shows the general error state.
   */
  private void showErrorState() {

    loadingIndicatorLayout.setVisibility(View.GONE);
    loadingText.setVisibility(View.GONE);
    scrollView.setVisibility(View.GONE);
    noDataLayout.setVisibility(View.GONE);
    tabLayout.setVisibility(View.GONE);
    errorLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Show Usage Info Data from {@link UsageInfo}
   */
  private void showUsageInfo(UsageInfo usageInfo) {

    loadingIndicatorLayout.setVisibility(View.GONE);
    loadingText.setVisibility(View.GONE);
    scrollView.setVisibility(View.VISIBLE);
    noDataLayout.setVisibility(View.GONE);
    errorLayout.setVisibility(View.GONE);
    tabLayout.setVisibility(View.VISIBLE);
    // The scroll view and tabs are made visible first; if either model is missing, showNoData
    // hides them again.
    if (usageInfo != null && usageInfo.getLastJobModel() != null && usageInfo
        .getLifetimeModel() != null) {
      setupTabs();
      // Rebuilds the menu now that the tab bar is visible, which is the condition
      // onCreateOptionsMenu uses to add the share item.
      invalidateOptionsMenu();
    } else {
      showNoData();
    }
  }

  /**
   * Shows the loading indicator.
   */
  private void showLoadingState() {
    loadingIndicatorLayout.setVisibility(View.VISIBLE);
    scrollView.setVisibility(View.GONE);
    noDataLayout.setVisibility(View.GONE);
    errorLayout.setVisibility(View.GONE);
    tabLayout.setVisibility(View.GONE);
  }

  //When no usage data is available
  private void showNoData() {

    loadingIndicatorLayout.setVisibility(View.GONE);
    loadingText.setVisibility(View.GONE);
    scrollView.setVisibility(View.GONE);
    noDataLayout.setVisibility(View.VISIBLE);
    errorLayout.setVisibility(View.GONE);
    tabLayout.setVisibility(View.GONE);
  }

  private void showBleOff() {
    showContentUnlessNoData();
    bleLiveDataTextView.setVisibility(View.GONE);
    tapForInstructionText.setVisibility(View.VISIBLE);
    turnOnBleTextView.setVisibility(View.VISIBLE);
    bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_off);
  }

  private void showBleOn() {

    showContentUnlessNoData();
    bleLiveDataTextView.setVisibility(View.VISIBLE);
    tapForInstructionText.setVisibility(View.GONE);
    turnOnBleTextView.setVisibility(View.GONE);
    bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_blue);
  }

  /**
   * Shows the usage content for a Bluetooth change, unless the no-data panel is up, which stays.
   */
  private void showContentUnlessNoData() {
    // The error panel is not changed here, only the loading and content views.
    if (noDataLayout.getVisibility() != View.VISIBLE) {
      noDataLayout.setVisibility(View.GONE);
      loadingIndicatorLayout.setVisibility(View.GONE);
      loadingText.setVisibility(View.GONE);
      scrollView.setVisibility(View.VISIBLE);
      tabLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }else if(item.getItemId() == R.id.action_share_usage){
      // Share falls through to the superclass call, so its return value is the superclass result.
      shareUsage();
    }
    return super.onOptionsItemSelected(item);
  }

  private void shareUsage() {
    UsageInfoShareDTO usageInfoShareDTO = presenter.getUsageScreenState();
    // With no screen state, nothing is shared and the error dialog path is taken instead.
    if(usageInfoShareDTO == null) {
      showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
              getString(R.string.error_general_msg)));
      return;
    }
    String toolSerialNo = usageInfoShareDTO.getToolInfo().getToolSerialNumber();
    // The event value joins the intent's material number with the DTO's serial number; material
    // 2000 and serial 77 give "2000|77".
    sendEventWithValue("tool_information","share_usage_info",toolMaterialNo+"|"+toolSerialNo);
    DD150UsageInfoShareActivity.launch(this,usageInfoShareDTO,toolName);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Runs again after invalidateOptionsMenu; while loading, showing no data or showing an error,
    // the tab bar is hidden and no share item is added.
    if(tabLayout.getVisibility()==View.VISIBLE) {
      getMenuInflater().inflate(R.menu.screen_menu_share, menu);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override public void dismissDialog() {
  }

}
