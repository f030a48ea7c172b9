/*
 * Lists the addresses of one category page by page and lets the user pick one or create a new one.
 * onCreate injects the presenter, reads the extras, binds the views and asks for page 1. Each
 * showAddresses call stores the state, takes totalPages from the last address, then creates or
 * refreshes the adapter and reruns the search filter. The scroll listener asks for further pages
 * through loadNextPage while currentPage is below totalPages. Picking an address or creating one
 * hands it to the presenter and finishes the screen.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.EndlessScrollListener;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress.AddNewAddressActivity;


/**
 * Screen that pages through the addresses of one category ("addressCategory": 1 delivery,
 * 2 pickup, 3 billing) and hands the picked address to the presenter, which stores its id. It
 * finishes once an address is picked or newly created; the pickup/delivery screen reads the stored
 * selection again when it resumes.
 */
public class AddressListActivity extends BaseActivity
        implements AddressListContract.AddressListView, AddressSelectionListener {

    /**
     * Request code for the new-address screen; onActivityResult acts only on a RESULT_OK answer
     * with this code.
     */
    private static final int REQUEST_NEW_ADDRESS = 124;

    /**
     * Filled by the inject call in onCreate, which runs before loadNextPage; every use below
     * assumes it is set.
     */
    AddressListContract.AddressListPresenter presenter;

    Toolbar toolbar;
    SearchView addressSearchView;
    RecyclerView addressRecyclerView;
    LinearLayout progressViewLayout;

    /**
     * Number of the last page requested, not received: loadNextPage raises it when the request is
     * sent, whatever the outcome.
     */
    private int currentPage = 0;
    /**
     * Taken from the last address of each page. Scrolling requests more only while currentPage is
     * below it.
     */
    private int totalPages = 0;

    /**
     * Picks the toolbar title, goes with every page request and is passed on to the new-address
     * screen.
     */
    private int addressCategory;
    /**
     * Read only in applyAddress, and there only together with category 2.
     */
    private boolean isSynchronized = false;
    /**
     * Created from the first non-null state and reused, so later pages replace its list instead of
     * building a new adapter.
     */
    private AddressListAdapter addressAdapter;
    /**
     * Kept so the search listener can ask it to re-check the list after filtering.
     */
    private EndlessScrollListener scrollListener;
    /**
     * Latest state from the presenter; onAddressSelected compares the picked address with its
     * selected address.
     */
    private AddressListState addressData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, because loadNextPage further down needs the presenter.
        buildActivityComponent()
            .screenModule(new ScreenModule(this))
            .build()
            .inject(this);

        Intent intent = getIntent();
        // Without the extra the category is 1, which titleForCategory shows with the delivery
        // title.
        addressCategory = intent.getIntExtra("addressCategory", 1);
        isSynchronized = intent.getBooleanExtra("isSynchronized", false);

        setContentView(R.layout.activity_address_list);
        toolbar = findViewById(R.id.toolbar);
        addressSearchView = findViewById(R.id.search_address_text);
        addressRecyclerView = findViewById(R.id.address_list);
        progressViewLayout = findViewById(R.id.progress_container);

        setNfcScanEnabled(false);
        applyToolbar(toolbar, true, getString(titleForCategory(addressCategory)));
        // Stays visible until showAddresses, showErrorDialog or dismissDialog hides it.
        progressViewLayout.setVisibility(View.VISIBLE);
        setupSearch(addressSearchView);

        // Requests page 1; the adapter is built only when that answer arrives.
        loadNextPage();
        addressSearchView.clearFocus();
        sendScreenName("Select Address Screen");
    }

    /**
     * Maps 2 to the pickup title and 3 to billing; any other value, including the default 1, gets
     * the delivery title.
     */
    private static int titleForCategory(int category) {
        if (category == 2) {
            return R.string.pickup_address;
        } else if (category == 3) {
            return R.string.billing_address;
        }
        return R.string.delivery_address;
    }

    /**
     * Shared by onCreate and the scroll listener; it sends the category with every page number.
     */
    private void loadNextPage() {
        presenter.loadAddresses(++currentPage, addressCategory);
    }

    @Override
    public void showAddresses(AddressListState addressListState) {
        // Hidden before the null check, so a null state ends in the error dialog and not in a
        // spinner that never stops.
        progressViewLayout.setVisibility(View.GONE);
        if (addressListState == null) {
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
            return;
        }
        addressData = addressListState;
        // A null or empty page leaves totalPages as it was; if the first page is empty, totalPages
        // stays 0 and scrolling never asks for page 2.
        if (addressListState.getAddresses() != null && !addressListState.getAddresses().isEmpty()) {
            Address lastAddress = addressListState.getAddresses().get(addressListState.getAddresses().size() - 1);
            totalPages = lastAddress.getTotalPages();
        }
        // The first answer fixes the selected address and whether the adapter is told one exists;
        // later pages only replace the list and clear the loading flag set by onLoadMore.
        if (addressAdapter == null) {
            addressAdapter = new AddressListAdapter(addressListState.getAddresses(),
                    addressListState.getSelectedAddress(), this,
                    addressListState.getSelectedAddress() != null, addressCategory);
            setupRecyclerView(addressRecyclerView, addressAdapter);
        } else {
            addressAdapter.setAddresses(addressListState.getAddresses());
            addressAdapter.setLoading(false);
        }
        // Re-applies the current query; the adapter shows no address rows until a filter pass ran.
        addressAdapter.getFilter().filter(addressSearchView.getQuery().toString());
    }

    private void setupRecyclerView(RecyclerView recyclerView, AddressListAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // With totalPages 3, pages 2 and 3 are requested while currentPage is 1 and 2; at
                // 3 nothing more is loaded.
                if (currentPage < totalPages) {
                    // Set before the request; showAddresses or showErrorDialog clears it.
                    addressAdapter.setLoading(true);
                    loadNextPage();
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    private void setupSearch(SearchView searchView) {
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves submission to the SearchView's default handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // The adapter is null until the first page arrives, so early typing filters
                    // nothing; showAddresses applies the query then.
                    if (addressAdapter != null) {
                        addressAdapter.getFilter().filter(s);
                    }
                    if (scrollListener != null) {
                        // Filtering can shrink the list, so the scroll listener re-checks the
                        // recycler view.
                        scrollListener.checkLoadMore(addressRecyclerView);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onAddressSelected(Address address) {
        // A null pick shows the general error and keeps the screen open.
        if (address == null) {
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
            return;
        }
        // With no state yet the comparison is against null, so the event is
        // "choose_other_address".
        sendEvent("repair_order", address.equals(addressData != null ? addressData.getSelectedAddress() : null)
                ? "choose_current_address" : "choose_other_address");
        applyAddress(address);
        finish();
    }

    @Override
    public void onCreateAddress() {
        sendEvent("repair_order", "create_new_address");
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        // Passed on under the same extra name this screen reads.
        intent.putExtra("addressCategory", addressCategory);
        startActivityForResult(intent, REQUEST_NEW_ADDRESS);
    }

    /**
     * A pickup address picked while delivery follows pickup is stored for delivery too.
     */
    private void applyAddress(Address address) {
        presenter.selectAddress(address, addressCategory, addressCategory == 2 && isSynchronized);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEW_ADDRESS && resultCode == RESULT_OK) {
            // The created address comes back under EXTRA_ADDRESS and is selected like a picked one.
            applyAddress(data.getParcelableExtra("EXTRA_ADDRESS"));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides the keyboard of the focused view before leaving.
            hideKeyBoard(getCurrentFocus());
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        hideKeyBoard(addressSearchView);
        // Also the failure path while paging: it ends any loading flag or progress panel left by
        // onLoadMore or onCreate.
        if (addressAdapter != null) {
            addressAdapter.setLoading(false);
        }
        progressViewLayout.setVisibility(View.GONE);
        // A null argument only resets the loading state and shows no dialog.
        if (credentials != null) {
            DialogUtils.showDialog(this, credentials);
        }
    }

    @Override
    public void showError(int toolbarErrorType, int requestCode) {
        // Type 11 with a login request code goes to the login flow instead of a dialog.
        if (toolbarErrorType == 11 && isLoginRequest(requestCode)) {
            onLoginResult(requestCode);
        } else {
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
        }
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // The screen restarts with its own intent, so category, flag and paging start over from
        // page 1; the zero transitions hide the restart.
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();
        showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
    }

    @Override
    public void dismissDialog() {
        // Hides only the progress panel; the adapter's loading flag stays as it is.
        progressViewLayout.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
