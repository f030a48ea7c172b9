/*
 * Shows a paged, searchable list of contacts for one contact category and passes the chosen
 * contact to the presenter before closing. onCreate builds the views and then asks the presenter
 * for page 1. The presenter answers through showContacts, which creates the adapter on the first
 * delivery and only swaps its list after that, then reapplies the current search text. Scrolling
 * toward the end asks for the next page while currentPage is below totalPages, a value read from
 * the last contact of each delivery. Tapping a row, or coming back from the add-contact screen
 * with RESULT_OK, calls applyContact and finishes the activity.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.EndlessScrollListener;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact.AddNewContactActivity;

/**
 * Serves as both the presenter's view and the adapter's listener, so presenter callbacks and row
 * taps both arrive here.
 */
public class ContactListActivity extends BaseActivity implements ContactListContract.ContactListView, ContactListListener {

    /**
     * loadNextPage in onCreate dereferences this, so it must be non-null once the inject call has
     * run. It is package-private, which lets PresenterInjector assign it. onDestroy sets it to
     * null.
     */
    ContactListContract.ContactListPresenter presenter;

    /**
     * Last page number requested. It starts at 0, so the pre-increment in loadNextPage asks for
     * page 1 first.
     */
    private int currentPage = 0;
    /**
     * Stays 0 until a non-empty delivery arrives, and while it is 0 onLoadMore requests nothing.
     */
    private int totalPages = 0;

    private ContactListAdapter contactAdapter;
    /**
     * Read from the launching intent, with 2 as the default. It is passed to every page request,
     * to the add-contact screen and to selectContact.
     */
    int contactCategory;
    private boolean isSynchronized = false;
    private EndlessScrollListener scrollListener;
    /**
     * Last non-null model from showContacts. emptyExtras and showContact read it, and it is null
     * before the first delivery.
     */
    private ContactListModel contactData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadNextPage below, because that method calls the presenter.
        buildActivityComponent().contactListComponent().inject(this);
        // The bound views, including contactSearchView, are null until this call has bound them.
        loadSessionState();

        Intent intent = getIntent();
        contactCategory = intent.getIntExtra("contactCategory", 2);
        isSynchronized = intent.getBooleanExtra("isSynchronized", false);

        loadNextPage();
        contactSearchView.clearFocus();
        sendScreenName("Select Contact Screen");
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * setContentView has to come before ButterKnife.bind, and bind has to come before every use of
     * the bound views in the rest of this method. The progress container stays visible until
     * showContacts hides it.
     */
    public void loadSessionState() {
        setContentView(R.layout.activity_contact_list);
        ButterKnife.bind(this);
        setNfcScanEnabled(false);
        applyToolbar(toolbar, true, getString(R.string.select_contact_title));
        progressViewLayout.setVisibility(View.VISIBLE);
        contactSearchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        setupSearch(contactSearchView);
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        hideKeyBoard(contactSearchView);
        if (contactAdapter != null) {
            contactAdapter.setLoading(false);
        }
        contactSearchView.clearFocus();
        if (credentials != null) {
            DialogUtils.showDialog(this, credentials);
        }
    }

    @Override
    public void showContacts(ContactListModel contactListModel) {
        progressViewLayout.setVisibility(View.GONE);
        if (contactListModel != null) {
            this.contactData = contactListModel;
            if (contactListModel.getContacts() != null && !contactListModel.getContacts().isEmpty()) {
                // Example: if the last contact reports 3 total pages and currentPage is 1,
                // scrolling can still fetch pages 2 and 3.
                Contact lastContact = contactListModel.getContacts().get(contactListModel.getContacts().size() - 1);
                totalPages = lastContact.getTotalPages();
                contactSearchView.setVisibility(View.VISIBLE);
            } else {
                noOtherContactsErrorTextView.setVisibility(View.VISIBLE);
                contactSearchView.setVisibility(View.GONE);
            }
            emptyExtras();
        } else {
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
        }
    }

    /**
     * The first call builds the adapter, passing the model's selected contact and showing the
     * header only when one exists. Later calls replace the adapter's list and clear its loading
     * flag. The closing filter call is what fills the adapter's filtered list, so without it no
     * contact rows would show. It also makes a new page follow the search text already typed.
     */
    private void emptyExtras() {
        if (contactAdapter == null) {
            // getSessionKey() is passed as the adapter's countryCode argument, which chooses the
            // job-function label map.
            contactAdapter = new ContactListAdapter(contactData.getContacts(), contactData.getSelectedContact(), this, contactData.getSelectedContact() != null, getSessionKey());
            setupRecyclerView(otherContactListRecyclerView, contactAdapter);
        } else {
            contactAdapter.setContacts(contactData.getContacts());
            ((ContactListAdapter) otherContactListRecyclerView.getAdapter()).setLoading(false);
        }
        contactAdapter.getFilter().filter(contactSearchView.getQuery().toString());
    }

    /**
     * The scroll listener turns the adapter's loading flag on before each further page request, so
     * the footer shows a spinner when it is next bound.
     */
    private void setupRecyclerView(RecyclerView recyclerView, ContactListAdapter contactAdapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Example: with totalPages 3, requests stop once currentPage reaches 3.
                if (currentPage < totalPages) {
                    ((ContactListAdapter) otherContactListRecyclerView.getAdapter()).setLoading(true);
                    loadNextPage();
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(contactAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onDataLoaded();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_list_screen_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            hideKeyBoard(getCurrentFocus());
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_add_new_contact) {
            showEmptyState();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadNextPage() {
        // currentPage advances before the call, so it counts pages requested, not pages received.
        presenter.loadContact(++currentPage, contactCategory);
    }

    @Override
    public void showContact(Contact contact) {
        if (contact != null) {
            sendEvent("repair_order", contact.equals(contactData.getSelectedContact()) ? "choose_current_contact" : "choose_other_contact");
            applyContact(contact);
            finish();
        } else
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
    }

    @Override
    public void showEmptyState() {
        sendEvent("repair_order", "create_new_contact");
        Intent intent = new Intent(ContactListActivity.this, AddNewContactActivity.class);
        intent.putExtra("contactCategory", contactCategory);
        startActivityForResult(intent, 123);
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void setupSearch(SearchView searchView) {
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Every text change refilters the list and then lets the scroll listener check
                    // the list again, because a filter change alters the list without any scroll.
                    if (contactAdapter != null && contactAdapter.getFilter() != null)
                        contactAdapter.getFilter().filter(s);
                    if (scrollListener != null)
                        scrollListener.checkLoadMore(otherContactListRecyclerView);
                    return true;
                }
            });

            // Replaces the close button's default click handling with onSearchCleared.
            View closeButton = searchView.findViewById(R.id.search_close_btn);
            closeButton.setOnClickListener(v -> onSearchCleared(searchView, v));
        }
    }

    private void onSearchCleared(SearchView searchView, View view) {
        hideKeyBoard(searchView);
        // Setting empty text also fires onQueryTextChange, which restores the full list and the
        // header sections.
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    private void recreateScreen() {
        // Relaunches with the same intent, which keeps the category and sync flag but starts
        // paging again from page 1. The zero transition hides the swap.
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        recreateScreen();
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();
        showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
    }

    @Override
    public void showError(int toolbarErrorType, int requestCode) {
        // Only type 11 together with a request code accepted by isLoginRequest goes to
        // onLoginResult. Every other combination shows the generic error dialog.
        if (toolbarErrorType == 11 && isLoginRequest(requestCode)) {
            onLoginResult(requestCode);
        } else {
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 123 is handled. The new contact from EXTRA_NEW_CONTACT
        // is applied like a tapped row. A cancelled result leaves the list open.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            applyContact(data.getParcelableExtra("EXTRA_NEW_CONTACT"));
            finish();
        }
    }

    /**
     * Example: with category 2 and isSynchronized set, this calls selectContact(c, 1) and then
     * selectContact(c, 2). With category 2 and no sync, or with any other category, only the call
     * for the screen's own category is made.
     */
    private void applyContact(Contact selectedContact) {
        if (contactCategory == 2) {
            if (isSynchronized)
                presenter.selectContact(selectedContact, 1);
        }
        presenter.selectContact(selectedContact, contactCategory);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Notifies the presenter through onDataFailed, then drops the reference so the null
            // checks elsewhere in this class skip it.
            presenter.onDataFailed();
            presenter = null;
        }
    }

    /**
     * These fields are assigned by ContactListActivity_ViewBinding when ButterKnife.bind runs in
     * loadSessionState. They are package-private so that class can write them.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_contact_text)
    SearchView contactSearchView;

    @BindView(R.id.no_other_error_text_view)
    TextView noOtherContactsErrorTextView;

    @BindView(R.id.other_contact_list)
    RecyclerView otherContactListRecyclerView;

    @BindView(R.id.progress_container)
    LinearLayout progressViewLayout;
}
