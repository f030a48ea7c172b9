/*
 * Shows troubleshooting help for one tool, found by the material and serial numbers passed as
 * intent extras. The BLE view looks for the tool. When it reports a device through
 * showErrorDialog(AbstractToolStatus), the device is stored and the presenter is asked to load its
 * data. The presenter then answers through onDataLoaded, which builds the pager, or through
 * showError or showCountry. The BLE view's error and scan-finished callbacks switch to the empty
 * state. dataLoaded keeps later errors from hiding content that is already shown, and resultCode
 * remembers which request failed so the login callbacks know what to retry. emptyExtras must run
 * first in onCreate, because every getCachedView lookup needs the content view it sets.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCallback2;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleDevice;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.instanthelp.InstantHelpFragment;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.InstantHelpViewModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataRowViewModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.LiveDataViewModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model.TroubleshootingViewModel;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.view.LiveDataFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TroubleshootActivity extends BaseActivity implements BleCallback2, TroubleshootContract.View2 {
   /**
    * One shared Launcher instance; launch and Launcher.start both hand it back.
    */
   public static final TroubleshootActivity.Launcher launcher = new TroubleshootActivity.Launcher();
   private String materialNo;
   private String serialNo;
   @BindView(R.id.toolbar)
   public Toolbar toolbar;
   /**
    * Holds the instant help fragment created in onDataLoaded; the login callbacks call into it
    * when resultCode is 12.
    */
   private ToolbarActivity helpFragment;
   /**
    * Set to true on the first non-null model and never cleared in this instance, so error paths
    * leave the shown pages alone afterwards.
    */
   private boolean dataLoaded;
   private AbstractToolStatus bleDevice;
   /**
    * Starts at 21 and is overwritten by showError; onLoginSuccess and onLoginFailure branch on
    * whether it is 12.
    */
   private int resultCode = 21;
   public TroubleshootContract.Presenter presenter;
   /**
    * Filled lazily by getCachedView; it is created in the constructor so it exists before onCreate
    * runs.
    */
   public Map<Integer, View> viewCache;

   public final TroubleshootContract.Presenter getPresenter() {
      return this.presenter;
   }

   public final Toolbar getToolbar() {
      return this.toolbar;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injects, sets the layout and binds views; before this, findViewById would return null for
      // every id used below.
      this.emptyExtras();
      if(this.getIntent() != null) {
         String serialExtra = this.getIntent().getStringExtra("TOOL_SERIAL_NO");
         // A missing extra becomes an empty string, so BleDevice.create never gets null numbers.
         this.serialNo = serialExtra == null ? "" : serialExtra;
         String materialExtra = this.getIntent().getStringExtra("TOOL_MATERIAL_NO");
         this.materialNo = materialExtra != null ? materialExtra : "";
      }

      BleCompositeView bleView = (BleCompositeView)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_ble_view);
      bleView.setBleViewAttributes(BleDevice.create(this.materialNo, this.serialNo, false));
      ((BleCompositeView)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_ble_view)).setCallbacks(this, null);
      // Overridden below to show the spinner, so the screen shows loading until data or an error
      // arrives.
      this.onSessionPrepared();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's up arrow behaves like the back button.
      if(item.getItemId() == android.R.id.home) {
         this.onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   protected void onSessionPrepared() {
      super.onSessionPrepared();
      this.showLoadingState();
   }

   @Override
   protected void onResume() {
      super.onResume();
      ((BleCompositeView)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_ble_view)).start();
   }

   /**
    * Sets up dependencies, layout, the toolbar with the up arrow and title, and the retry and call
    * buttons; onCreate calls it before anything else.
    */
   public void emptyExtras() {
      this.buildActivityComponent().build().inject(this);
      this.setContentView(R.layout.activity_troubleshoot);
      ButterKnife.bind(this);
      this.applyToolbar(this.getToolbar(), true, this.getString(R.string.troubleshoot_title));
      TroubleshootActivity activity = this;
      ((Button)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.retry_button)).setOnClickListener(view -> onRetryClick(activity, view));
      ((Button)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.call_button)).setOnClickListener(view -> onCallClick(activity, view));
   }

   private static final void onRetryClick(TroubleshootActivity activity, View view) {
      // Restarts with the same intent, so the material and serial extras carry over to the new
      // instance.
      activity.relaunch(activity.getIntent());
   }

   /**
    * Starts the screen anew with the given intent and closes this instance.
    */
   private void relaunch(Intent intent) {
      this.finish();
      this.startActivity(intent);
   }

   private static final void onCallClick(TroubleshootActivity activity, View view) {
      // The presenter supplies the number; when it is null, no dialer opens.
      String phone = activity.getPresenter().getHotlinePhone();
      if(phone != null) {
         // ACTION_DIAL opens the dialer prefilled with "tel:" plus the number and does not place
         // the call itself.
         Intent intent = new Intent("android.intent.action.DIAL");
         intent.setData(Uri.parse("tel:" + phone));
         activity.startActivity(intent);
      }
   }

   @Override
   public Context getContext() {
      return this;
   }

   /**
    * The spinner shows inside the container, and the pager and empty state are hidden.
    */
   private final void showLoadingState() {
      ((ProgressBar)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_progress)).setVisibility(View.VISIBLE);
      ((FrameLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_container)).setVisibility(View.VISIBLE);
      ((ViewPager)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_pager)).setVisibility(View.GONE);
      ((LinearLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.empty_state_view)).setVisibility(View.GONE);
   }

   private final void showEmptyState() {
      ((ProgressBar)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_progress)).setVisibility(View.GONE);
      ((FrameLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_container)).setVisibility(View.GONE);
      ((ViewPager)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_pager)).setVisibility(View.GONE);
      ((LinearLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.empty_state_view)).setVisibility(View.VISIBLE);
   }

   private final void showContent() {
      ((ProgressBar)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_progress)).setVisibility(View.GONE);
      ((FrameLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_container)).setVisibility(View.VISIBLE);
      ((ViewPager)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_pager)).setVisibility(View.VISIBLE);
      ((LinearLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.empty_state_view)).setVisibility(View.GONE);
   }

   @Override
   public void showErrorDialog(ToolCredentials errorViewModel) {
      DialogUtils.showDialog(this, errorViewModel);
   }

   @Override
   public void showError(int failedRequestCode, int statusCode) {
      // The failed request code is stored before branching, so a later login result can tell what
      // to redo.
      this.resultCode = failedRequestCode;
      // Login-related status codes go to the base login handling, which later lands in
      // onLoginSuccess or onLoginFailure; other errors show the empty state only if no data is on
      // screen.
      if(this.isLoginRequest(statusCode)) {
         this.onLoginResult(statusCode);
      } else {
         if(this.dataLoaded) {
            return;
         }

         this.showEmptyState();
      }
   }

   @Override
   public void onDataLoaded(TroubleshootingViewModel troubleshootingViewModel) {
      // A null model only shows the empty state if nothing has loaded yet; it never replaces
      // content that is already shown.
      if(troubleshootingViewModel == null) {
         if(!this.dataLoaded) {
            this.showEmptyState();
         }
         return;
      }

      this.dataLoaded = true;
      List<Fragment> fragments = new ArrayList<>();
      // Instant help is always the first page; live data is added as a second page only when it
      // has rows.
      InstantHelpFragment.Companion companion = InstantHelpFragment.Companion;
      InstantHelpViewModel instantHelpModel = troubleshootingViewModel.getInstantHelpModel();
      InstantHelpFragment instantHelpFragment = companion.newInstance(instantHelpModel, this.serialNo, this.materialNo);
      this.helpFragment = instantHelpFragment;
      fragments.add(instantHelpFragment);
      LiveDataViewModel liveData = troubleshootingViewModel.getLiveDataModel();
      Collection<LiveDataRowViewModel> liveDataRows = liveData.getLiveDataRows();
      // With no live data rows there is a single page, and the tab strip is hidden; the empty
      // title array makes getPageTitle return "" for it.
      if(liveDataRows == null || liveDataRows.isEmpty()) {
         FragmentManager supportFragmentManager = this.getSupportFragmentManager();
         String[] titles = new String[0];
         TroubleshootActivity.TroubleshootPagerAdapter adapter = new TroubleshootActivity.TroubleshootPagerAdapter(supportFragmentManager, fragments, titles);
         ((ViewPager)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_pager)).setAdapter(adapter);
         ((TabLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_tabs)).setVisibility(View.GONE);
      } else {
         fragments.add(LiveDataFragment.FACTORY.newInstance(liveData));
         // These titles follow the order of the fragments list: instant help first, then live
         // data.
         String[] titles = new String[]{this.getString(R.string.instant_help), this.getString(R.string.live_data)};
         FragmentManager supportFragmentManager = this.getSupportFragmentManager();
         TroubleshootActivity.TroubleshootPagerAdapter adapter = new TroubleshootActivity.TroubleshootPagerAdapter(supportFragmentManager, fragments, titles);
         ((ViewPager)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_pager)).setAdapter(adapter);
         ((TabLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_tabs)).setVisibility(View.VISIBLE);
      }

      ((TabLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_tabs))
            .setupWithViewPager((ViewPager)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_pager));
      this.showContent();
   }

   @Override
   protected void onLoginSuccess() {
      // Code 12 re-sets up the instant help views. Any other code reloads for the last device. If
      // no device was found yet, showErrorDialog(device) gets null and nothing reloads.
      if(this.resultCode == 12) {
         this.helpFragment.setupViews();
      } else {
         this.showErrorDialog(this.bleDevice);
      }
   }

   @Override
   protected void onLoginFailure() {
      // For code 12 the help fragment loads its data again; for any other code the empty state is
      // shown.
      if(this.resultCode == 12) {
         this.helpFragment.loadData();
      } else {
         this.showEmptyState();
      }
   }

   @Override
   public void onError2(int error) {
      this.showEmptyState();
   }

   @Override
   public void onScanFinished() {
      this.showEmptyState();
   }

   @Override
   public void showErrorDialog(AbstractToolStatus device) {
      // The device is stored so that onLoginSuccess can reload it; a null device is ignored.
      if(device != null) {
         this.bleDevice = device;
         this.getPresenter().loadTroubleshooting(device);
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      ((BleCompositeView)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_ble_view)).onActivityResult(requestCode, resultCode);
   }

   @Override
   protected void onPause() {
      super.onPause();
      // Tells the presenter data failed before refreshing the BLE view; TroubleshootPresenter's
      // implementation of onDataFailed is empty.
      this.getPresenter().onDataFailed();
      ((BleCompositeView)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_ble_view)).refresh();
   }

   @Override
   public void showCountry(String errorCode) {
      // Puts the reported code into the unknown-error text, hides every other state and shows the
      // unknown-error layout; showEmptyState and showContent never hide that layout again.
      TextView errorCodeView = (TextView)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_error_code);
      String format = this.getString(R.string.troubleshoot_unknown_error_code_detected);
      errorCodeView.setText(String.format(format, errorCode));
      ((ProgressBar)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_progress)).setVisibility(View.GONE);
      ((FrameLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_container)).setVisibility(View.GONE);
      ((ViewPager)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_pager)).setVisibility(View.GONE);
      ((LinearLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.empty_state_view)).setVisibility(View.GONE);
      ((RelativeLayout)this.getCachedView(com.landalia.mobile.tool_id_new.R.id.troubleshoot_unknown_error)).setVisibility(View.VISIBLE);
   }

   /**
    * Starts the screen for the given tool and returns the shared launcher.
    */
   public static final TroubleshootActivity.Launcher launch(Activity activity, String materialNo, String serialNo) {
      return launcher.start(activity, materialNo, serialNo);
   }

   /**
    * The BLE state, dialog and progress callbacks are left empty on this screen.
    */
   @Override
   public void onStateChanged(int state) {
   }

   @Override
   public void dismissDialog() {
   }

   @Override
   public void onProgress(int progress) {
   }

   // Finds a view by id and keeps it for later lookups.
   public View getCachedView(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      // A null result is not cached, so a view missing now, such as one looked up before
      // setContentView, is searched for again on the next call.
      if(view == null) {
         view = this.findViewById(id);
         if(view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   public TroubleshootActivity() {
      this.viewCache = new LinkedHashMap<>();
   }

   /**
    * The private constructor means only the static launcher instance exists.
    */
   public static final class Launcher {
      private Launcher() {
      }

      public final TroubleshootActivity.Launcher start(Activity activity, String materialNo, String serialNo) {
         Intent intent = new Intent(activity, TroubleshootActivity.class);
         // These keys must match the ones onCreate reads; a null value arrives there as a missing
         // extra and becomes "".
         intent.putExtra("TOOL_MATERIAL_NO", materialNo);
         intent.putExtra("TOOL_SERIAL_NO", serialNo);
         activity.startActivity(intent);
         return launcher;
      }
   }

   /**
    * Serves a fixed list of fragments in order; the titles array may be shorter than the list.
    */
   public final class TroubleshootPagerAdapter extends FragmentPagerAdapter {
      private int currentPosition;
      private final List<Fragment> fragments;
      private final String[] titles;

      @Override
      public Fragment getItem(int position) {
         return this.fragments.get(position);
      }

      @Override
      public int getCount() {
         return this.fragments.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
         // A position past the titles gets an empty title; for example, with no titles, page 0
         // shows "".
         return position >= this.titles.length ? "" : this.titles[position];
      }

      @Override
      public void setPrimaryItem(ViewGroup container, int position, Object fragmentObject) {
         super.setPrimaryItem(container, position, fragmentObject);
         // The position is only recorded once the primary fragment has a view; it starts at -1, so
         // the first such fragment is always recorded.
         if(position != this.currentPosition && ((Fragment)fragmentObject).getView() != null) {
            this.currentPosition = position;
         }
      }

      public TroubleshootPagerAdapter(FragmentManager manager, List<? extends Fragment> fragmentList, String[] fragmentTitleList) {
         super(manager);
         // Keeps the caller's list itself, so the pages are exactly the fragments built in
         // onDataLoaded.
         this.fragments = (List<Fragment>)fragmentList;
         this.titles = fragmentTitleList;
         this.currentPosition = -1;
      }
   }
}
