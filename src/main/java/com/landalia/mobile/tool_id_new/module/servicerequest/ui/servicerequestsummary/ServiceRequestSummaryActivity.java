/*
 * Shows a read-only summary of a service request order before it is submitted. onCreate injects
 * the presenter, inflates and binds the layout, hides the edit controls and asks the presenter for
 * data. The presenter calls showSummary with a SummaryModel, which fills the pickup, delivery and
 * billing sections and three expandable item lists for repair, service certificate and fleet
 * return. The stored model and the order id from the launching intent are kept and read again when
 * the submit button opens the submission screen with the order details and all items. Expanding or
 * collapsing a list group resizes that list to fit its visible rows.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.grouplist.GroupListAdapter;
import com.landalia.mobile.tool_id_new.common.ui.grouplist.ListGroup;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Service request summary activity
 */

public class ServiceRequestSummaryActivity extends BaseActivity implements ServiceRequestSummaryContract.View2 {

    /**
     * Set by the activity component in onCreate; it must be present before presenter.onDataLoaded
     * is called.
     */
    @Inject
    ServiceRequestSummaryContract.Presenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pickup_details_layout)
    LinearLayout pickupSectionLayout;

    @BindView(R.id.pickup_address_edit_btn)
    ImageView pickupAddressEditBtn;

    @BindView(R.id.pickup_contact_edit_btn)
    ImageView pickupContactEditBtn;

    @BindView(R.id.pickup_date_edit_btn)
    ImageView pickupDateEditBtn;

    @BindView(R.id.pickup_details_entry_layout)
    LinearLayout pickupDetailsEntryLayout;

    @BindView(R.id.no_packages_text)
    TextView noOfPackagesText;

    @BindView(R.id.pickup_instruction_entry_layout)
    LinearLayout pickupInstructionEntryLayout;

    @BindView(R.id.packing_instruction_text)
    TextView packingInstructionText;

    @BindView(R.id.pickup_address)
    TextView pickupAddressText;

    @BindView(R.id.pickup_contact_name)
    TextView pickupContactText;

    @BindView(R.id.pickup_date)
    TextView pickupDateText;

    @BindView(R.id.delivery_details_layout)
    LinearLayout deliveryLinerLayoutSection;

    @BindView(R.id.delivery_address_edit_btn)
    ImageView deliveryAddressEditBtn;

    @BindView(R.id.delivery_contact_edit_btn)
    ImageView deliveryContactEditBtn;

    @BindView(R.id.delivery_address_title_text)
    TextView deliveryAddressTitleText;

    @BindView(R.id.delivery_address)
    TextView deliveryAddressText;

    @BindView(R.id.delivery_contact_name)
    TextView deliveryContactText;

    @BindView(R.id.delivery_instructions_entry_layout)
    LinearLayout deliveryInstructionEntryLayout;

    @BindView(R.id.delivery_instructions_text)
    TextView deliveryInstructionText;

    @BindView(R.id.billing_info_layout)
    LinearLayout billingInfoSection;

    @BindView(R.id.billing_address_edit_btn)
    ImageView billingAddressEditBtn;

    @BindView(R.id.billing_address)
    TextView billingAddressText;

    @BindView(R.id.billing_info_po_numb_text)
    EditText poNumberEditText;

    @BindView(R.id.po_number_text)
    TextView poNumberText;

    @BindView(R.id.icon_billing_info)
    ImageView billingInfoIcon;

    @BindView(R.id.repair_list)
    ExpandableListView repairListView;

    @BindView(R.id.calibration_list)
    ExpandableListView serviceCertificationListView;

    @BindView(R.id.fleet_return_list)
    ExpandableListView fleetReturnListView;

    /**
     * Last model handed to showSummary, kept so the submit click can read the order details and
     * items; stays null until the presenter delivers one.
     */
    SummaryModel model;
    /**
     * Holds "(not set)" only until loadSessionState reads the ORDER_ID extra; getStringExtra
     * returns null when that extra is absent, so the field can then be null.
     */
    private String orderId = "(not set)";

    @Override
    public void showSummary(SummaryModel model) {
        // The model is stored even when null, but the sections are bound only for a non-null
        // model, so the screen keeps whatever it showed before.
        this.model = model;
        if (model != null) {
            // Order details are bound first, then the lists; each call builds fresh list groups
            // and adapters, so a repeated emission from the presenter replaces the lists instead
            // of appending to them.
            bindOrderDetails();
            emptyExtras();
        }
    }

    @Override
    public void showError(int titleId, int messageId) {

    }

    @Override
    public void showErrorDialog(ToolCredentials error) {
        // A null error shows nothing.
        if (error != null) {
            DialogUtils.showDialog(this, error);
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself; the presenter uses it to resolve the error title and
        // message strings.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because the presenter field is used a few lines later.
        buildActivityComponent().serviceRequestSummaryComponent().inject(this);
        // Inflates and binds the views before the presenter is asked for data, since showSummary
        // writes to those views.
        loadSessionState();

        // the presenter loads the summary and hands it back to the view
        presenter.onDataLoaded();
        sendScreenName("Repair Summary Screen");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home button is handled here, by behaving like the back button; other
        // items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadSessionState() {
        if (getIntent() != null) {
            // The extra is read under "ORDER_ID", while onSubmitOrderBtnClicked passes the id on
            // under "order_id".
            orderId = getIntent().getStringExtra("ORDER_ID");
        }

        // setContentView must precede ButterKnife.bind, which looks up every annotated view by id
        // in the activity's window and fails for any that is missing.
        setContentView(R.layout.activity_order_summary);
        ButterKnife.bind(this);
        applyToolbarWithSubtitle(toolbar, true, getString(R.string.title_order_summary), "");
        // Switches the layout to its read-only state before any data arrives.
        onLogoutComplete();
        repairListView.setFocusable(false);
        serviceCertificationListView.setFocusable(false);
        fleetReturnListView.setFocusable(false);
    }

    /**
     * Hides the edit controls and shows the read-only texts of the summary.
     */
    private void onLogoutComplete() {

        // Order summary
        pickupAddressEditBtn.setVisibility(View.GONE);
        pickupContactEditBtn.setVisibility(View.GONE);
        pickupDateEditBtn.setVisibility(View.GONE);

        pickupDetailsEntryLayout.setVisibility(View.GONE);
        pickupInstructionEntryLayout.setVisibility(View.GONE);
        deliveryAddressEditBtn.setVisibility(View.GONE);
        deliveryContactEditBtn.setVisibility(View.GONE);
        deliveryInstructionEntryLayout.setVisibility(View.GONE);
        billingAddressEditBtn.setVisibility(View.GONE);
        poNumberEditText.setVisibility(View.GONE);
        billingInfoIcon.setVisibility(View.GONE);

        // The read-only text views take the place of the hidden entry layouts and edit field;
        // bindOrderDetails fills them later.
        noOfPackagesText.setVisibility(View.VISIBLE);
        packingInstructionText.setVisibility(View.VISIBLE);
        deliveryAddressText.setVisibility(View.VISIBLE);
        deliveryInstructionText.setVisibility(View.VISIBLE);
        poNumberText.setVisibility(View.VISIBLE);
    }

    /**
     * Fills one expandable list from a single group holding all given items, or hides the list
     * when items is null or empty. The subtitle uses the plural string only above one item: 3
     * items give "3 " plus items_title, 1 item gives "1 " plus item_title.
     */
    private void populateList(List<ServiceRequest> items, ListGroup group, ExpandableListView listView) {
        if (items != null && !items.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            int titleId = items.size() > 1 ? R.string.items_title : R.string.item_title;
            group.setSubtitle(items.size() + " " + getString(titleId));
            for (ServiceRequest item : items) {
                // Items are appended to the group's own list, so the group passed in must be new,
                // as emptyExtras creates it for each call.
                group.getItems().add(item);
            }
            listView.setAdapter(new GroupListAdapter(group, R.layout.adapter_service_list_item, this));
            // Each group click recomputes the list height before the list toggles the group.
            listView.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClicked(parent, v, groupPosition, id));
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Returning false leaves the click unhandled, so the ExpandableListView still performs its
     * default expand or collapse after updateListHeight has sized it for the state that follows.
     */
    private boolean onGroupClicked(ExpandableListView parent, View v, int groupPosition, long id) {
        updateListHeight(parent, groupPosition);
        return false;
    }

    /**
     * Builds one titled group per service category from the model and hands each to populateList
     * with its list view; a category with no items hides its list.
     */
    private void emptyExtras() {

        //
        // Populate repair item
        //
        List<ServiceRequest> repairItems = model.getRepairItems();
        ListGroup repairGroup = new ListGroup();
        repairGroup.setTitle(getString(R.string.title_repair_requested));
        populateList(repairItems, repairGroup, repairListView);

        //
        // Populate service certification item
        //
        List<ServiceRequest> serviceCertItems = model.getServiceCertItems();
        ListGroup serviceCertGroup = new ListGroup();
        serviceCertGroup.setTitle(getString(R.string.title_service_certificate_requested));
        populateList(serviceCertItems, serviceCertGroup, serviceCertificationListView);

        //
        // Populate fleet return item
        //
        List<ServiceRequest> fleetReturnItems = model.getFleetReturnItems();
        ListGroup fleetGroup = new ListGroup();
        fleetGroup.setTitle(getString(R.string.title_fleet_return_requested));
        populateList(fleetReturnItems, fleetGroup, fleetReturnListView);
    }

    /**
     * Each of the three sections is shown only when its address exists and is not a placeholder,
     * and hidden otherwise. Blank instructions and a blank PO number show the none_title string
     * instead.
     */
    private void bindOrderDetails() {
        PickupDelivery orderDetails = model.getOrderDetails();

        if (orderDetails != null) {

            // Any exception thrown while binding is logged and turned into the general error
            // dialog; sections bound before the failure keep their new contents.
            try {

                // bind delivery details
                if (orderDetails.getDeliveryAddress() == null ||
                        orderDetails.getDeliveryAddress().isPlaceholder()) {
                    deliveryLinerLayoutSection.setVisibility(View.GONE);
                } else {
                    // bind delivery contact
                    deliveryContactText.setText(formatContactName(orderDetails.getDeliveryContact()));
                    deliveryAddressText.setText(formatAddress(orderDetails.getDeliveryAddress()));
                    String instruction = StringUtils.isNotBlank(orderDetails.getDeliveryInstruction()) ?
                            orderDetails.getDeliveryInstruction() : getString(R.string.none_title);
                    deliveryInstructionText.setText(instruction);
                    deliveryLinerLayoutSection.setVisibility(View.VISIBLE);
                }
                // bind pick up details
                if (orderDetails.getPickUpAddress() == null ||
                        orderDetails.getPickUpAddress().isPlaceholder()) {
                    pickupSectionLayout.setVisibility(View.GONE);
                } else {

                    // bind pick up contact/address/date/packages/...
                    pickupContactText.setText(formatContactName(orderDetails.getPickUpContact()));
                    pickupAddressText.setText(formatAddress(orderDetails.getPickUpAddress()));
                    // The pickup date is formatted with the pattern DeviceUtils returns for this
                    // context.
                    pickupDateText.setText(DateUtils2.formatDate(orderDetails.getPickUpDate(), DeviceUtils.getDateFormat(this)));

                    // Plural only above one: 3 gives "3 " plus packages_title, while 0 or 1 uses
                    // package_title.
                    int noId = orderDetails.getNoOfPackages() > 1 ?
                            R.string.packages_title : R.string.package_title;

                    String packagesNo = orderDetails.getNoOfPackages() + " " + getString(noId);
                    noOfPackagesText.setText(packagesNo);
                    String packingInst = StringUtils.isNotBlank(orderDetails.getPickUpInstruction()) ?
                            orderDetails.getPickUpInstruction() : getString(R.string.none_title);
                    packingInstructionText.setText(packingInst);
                    pickupSectionLayout.setVisibility(View.VISIBLE);
                }

                // bind billing info
                if (orderDetails.getBillToAddress() == null ||
                        orderDetails.getBillToAddress().isPlaceholder()) {
                    billingInfoSection.setVisibility(View.GONE);
                } else {
                    // bind bill to address/po
                    billingAddressText.setText(formatAddress(orderDetails.getBillToAddress()));
                    String po = StringUtils.isNotBlank(orderDetails.getPoNumber()) ?
                            orderDetails.getPoNumber() : getString(R.string.none_title);
                    poNumberText.setText(po);
                    billingInfoSection.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                timber.log.Timber.d(e.toString());
                showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
                        getString(R.string.error_general_msg)));
            }

        } else {
            // A missing order details object shows the same general error dialog as a binding
            // failure.
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
                    getString(R.string.error_general_msg)));
        }
    }

    /**
     * Passes the last name before the first name into the contact_name_format string; a null
     * contact gives an empty string.
     */
    private String formatContactName(Contact contact) {
        return contact != null ? String.format(getString(R.string.contact_name_format),
                contact.getLastName(), contact.getFirstName()) :
                "";
    }

    /**
     * A null address gives an empty string, otherwise the address's full text.
     */
    protected String formatAddress(Address address) {
        return address != null ? address.getFullText() : "";
    }

    /**
     * Bound to the submit button; reads the stored model, so it relies on showSummary having run
     * with a non-null model.
     */
    @OnClick(R.id.btn_submit_order)
    public void onSubmitOrderBtnClicked() {
        // getAllItems returns a new list in the order repair, service certificate, fleet return.
        ArrayList<ServiceRequest> items = model.getAllItems();
        // The event value joins order id and item count with a pipe, e.g. order "A17" with 3 items
        // gives "A17|3".
        String itemsSize = orderId + "|" + items.size();
        sendEventWithValue("repair_order", "submit_repair_request", itemsSize);

        // open the submission screen
        Intent submitIntent = new Intent(this, ServiceRequestSubmissionActivity.class);
        // The receiving screen reads the order details, the items and the order id under these
        // three keys.
        submitIntent.putExtra("PICKUP_DELIVERY_MODEL_DATA", model.getOrderDetails());
        submitIntent.putParcelableArrayListExtra("SERVICE_REQUEST_DATA", items);
        submitIntent.putExtra("order_id", orderId);
        startActivity(submitIntent);
    }

    /**
     * Sets the list's height to the summed heights of its rows as they will look after the clicked
     * group toggles, so the list's height matches the rows it will show.
     */
    private void updateListHeight(ExpandableListView parent, int position) {

        GroupListAdapter adapter = (GroupListAdapter) parent.getExpandableListAdapter();

        // sum the heights of all groups and of the children that stay or become visible
        // once the clicked group is toggled
        int listWidth = parent.getWidth();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listWidth, View.MeasureSpec.EXACTLY);
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh view to measure; each is
            // measured at the list's exact width with unspecified height.
            View groupItem = adapter.getGroupView(i, false, null, parent);
            groupItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupItem.getMeasuredHeight();
            // Children count when their group will be open after the toggle: an expanded group
            // other than the clicked one stays open, and the clicked group opens if it is
            // collapsed now. With two groups, group 0 expanded and group 1 clicked while
            // collapsed, children of both are added; clicking the expanded group 0 instead counts
            // group 0 without its children.
            if (((parent.isGroupExpanded(i)) && (i != position)) || ((!parent.isGroupExpanded(i))) && (i == position)) {

                for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                    View listItem = adapter.getChildView(i, j, false, null, parent);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }
        ViewGroup.LayoutParams params = parent.getLayoutParams();
        // Divider height is added only between groups, group count minus one times; no dividers
        // are counted for children. With 3 groups and a 2-pixel divider this adds 4.
        totalHeight = totalHeight + (parent.getDividerHeight() * (adapter.getGroupCount() - 1));
        // Heights here are in pixels; a total under 10 is replaced by 200 so the list keeps a
        // visible size.
        if (totalHeight < 10) {
            totalHeight = 200;
        }
        params.height = totalHeight;
        // Setting the params and requesting layout makes the new height take effect on the next
        // layout pass.
        parent.setLayoutParams(params);
        parent.requestLayout();
    }
}
