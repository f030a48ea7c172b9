/*
 * Lets the user pick one entry from a list whose kind comes from the "type" intent extra:
 * LANGUAGE, STATE or JOB_FUNCTION, with any other value titled as a country choice. onCreate
 * injects the presenter and adapter. loadSessionState then sets the layout and title and asks the
 * presenter to load options for the type, and loadComplete hands the list and the preselected item
 * to the adapter. A tap comes back through onLocaleSelected, which either returns the item as a
 * result or passes it to the presenter, then finishes. The adapter forwards taps here only from
 * onResume until onStop.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.localeSelection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.login.session.model.ParcelableUserItem;
import com.landalia.mobile.tool_id_new.module.login.session.model.ParcelableUserRecord;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

public class LocaleSelectionActivity extends BaseActivity implements SelectionListener, LocaleSelectionContract.View2 {

  LocaleSelectionContract.Presenter presenter;
  LocaleAdapter adapter;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.selection_listview) RecyclerView mRecyclerView;

  public static int requestCode = 120;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before loadSessionState, which uses presenter and adapter.
    buildActivityComponent().build().inject(this);
    loadSessionState();
  }

  @Override public ActivityComponent.Builder buildActivityComponent() {

    // ScreenModule receives this activity and the type string.
    return super.buildActivityComponent().applicationModule(new ScreenModule(this, emptyExtras()));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void loadSessionState() {
    setContentView(R.layout.activity_locale_selection);
    ButterKnife.bind(this);
    setNfcScanEnabled(false);
    // LANGUAGE gets the language title and every other type gets the country title; the two checks
    // below then replace it for STATE and JOB_FUNCTION.
    String selectionTypeTitle =
        emptyExtras().contentEquals("LANGUAGE") ? getString(R.string.language_selection_title)
            : getString(R.string.country_selection_title);
    if (emptyExtras().contentEquals("STATE")) {
      selectionTypeTitle = getString(R.string.select_state);
    } else if (emptyExtras().contentEquals("JOB_FUNCTION")) {
      selectionTypeTitle = getString(R.string.select_function);
    }
    applyToolbar(mToolbar, true, selectionTypeTitle);
    showLoading();
    // The presenter loads synchronously and calls dismissDialog itself, so the loading indicator
    // is already hidden and the list is ready when loadComplete runs next.
    presenter.loadLocales(emptyExtras());
    loadComplete();
  }

  public void loadComplete() {

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(adapter);
    // A PREVIOUS_SELECTION extra takes priority over the selection stored in the presenter.
    UserItem userItem = getPreviousSelection() == null ? presenter.getSelectedLocale() : getPreviousSelection();
    adapter.setItems(presenter.getLocales(), userItem);
    // setItems sorted the presenter's list in place, so this index matches the adapter position of
    // the selected row.
    mRecyclerView.getLayoutManager().scrollToPosition( presenter.getLocales().indexOf(userItem));
  }

  @Override public void dismissDialog() {
    hideLoading();
  }

  @Override public void showError(int toastText, int titleText) {
  }

  @Override public void showErrorDialog(ToolCredentials title) {
  }

  public String emptyExtras() {
    Bundle extras = getIntent().getExtras();

    // The "LANGUAGE" fallback applies only when the intent carries no extras bundle at all.
    return extras != null ? extras.getString("type") : "LANGUAGE";
  }

  private UserItem getPreviousSelection() {
    Bundle extras = getIntent().getExtras();
    return extras != null ? (UserItem) extras.getParcelable("PREVIOUS_SELECTION") : null;
  }

  @Override public void onLocaleSelected(UserItem item) {
    // STATE and JOB_FUNCTION return the item in a result extra of the same name, cast to
    // ParcelableUserRecord or ParcelableUserItem, so the item must be of that class. LANGUAGE sets
    // an empty OK result and other types set none, and both pass the item to the presenter.
    if (emptyExtras().equals("STATE")) {
      Intent intent = new Intent();
      intent.putExtra("STATE", (ParcelableUserRecord)item);
      setResult(RESULT_OK, intent);
    } else if (emptyExtras().equals("JOB_FUNCTION")) {
      Intent intent = new Intent();
      intent.putExtra("JOB_FUNCTION", (ParcelableUserItem) item);
      setResult(RESULT_OK, intent);
    } else {
      if(emptyExtras().equals("LANGUAGE")){
        setResult(RESULT_OK, new Intent());
      }
      presenter.selectLocale(item);
    }
    finish();
  }

  @Override public Context getContext() {
    return this;
  }

  @Override protected void onResume() {
    super.onResume();
    // Paired with clearListener in onStop, so taps reach this activity only from onResume until
    // onStop.
    adapter.setListener(this);
  }

  @Override protected void onStop() {
    super.onStop();
    adapter.clearListener(this);
  }
}
