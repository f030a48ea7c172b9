/*
 * Renders an order summary for a list of service requests and a pickup/delivery model off-screen,
 * captures it as bitmaps and shares the result as a PDF. start() packs both inputs into intent
 * extras, and onCreate injects the presenter and share helper, binds the views, reads the extras
 * and shows the progress overlay before asking the presenter to load the summary. The presenter
 * answers with showOrderSummary, which fills the header, tool table, billing, pickup and delivery
 * sections in that order, then captures one or two pages and hands them back to
 * presenter.createPdf. The result comes back through showSharedFile or showErrorDialog, and both
 * paths end by finishing the activity.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This activity is responsibility for showing the screen needs to be converted
 * to PDF and terminate.
 *
 * @see com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.ShareContract.ShareView
 * BaseActivity
 */
public class OrderSummaryPDFShareActivity extends BaseActivity implements ShareContract.ShareView {

    /**
     * Intent extra keys shared by start(), which writes them, and loadSessionState(), which reads
     * them back.
     */
    private static final String PICKUP_DELIVERY_MODEL_DATA = "PICKUP_DELIVERY_MODEL_DATA";
    private static final String SERVICE_REQUEST_DATA = "SERVICE_REQUEST_DATA";
    @BindView(R.id.share_progress)
    FrameLayout shareProgressLayout;
    @BindView(R.id.share_repair_layout)
    LinearLayout orderSummaryLayout;
    @BindView(R.id.share_repair_summary_header)
    TextView repairSummaryHeader;
    @BindView(R.id.share_repair_tool_table)
    TableLayout toolTableLayout;
    @BindView(R.id.share_repair_date_time)
    TextView dateTimeTV;
    @BindView(R.id.share_repair_pickup_delivery_info)
    TextView pickupDeliveryHeader;
    @BindView(R.id.share_repair_pick_up_address_header)
    TextView pickUpAddressHeader;
    @BindView(R.id.share_repair_pick_up_contact_header)
    TextView pickUpContactHeader;
    @BindView(R.id.share_repair_pick_up_date_header)
    TextView pickUpDateHeader;
    @BindView(R.id.share_repair_pick_up_address_value)
    TextView pickUpAddressTV;
    @BindView(R.id.share_repair_pick_up_contact_value)
    TextView pickUpContactTV;
    @BindView(R.id.share_repair_pick_up_date_value)
    TextView pickUpDateTV;
    @BindView(R.id.share_no_of_package_value)
    TextView packageCountTV;
    @BindView(R.id.share_repair_no_of_package_header)
    TextView packageCountHeader;
    @BindView(R.id.share_repair_delivery_address_header)
    TextView deliveryAddressHeader;
    @BindView(R.id.share_repair_delivery_contact_header)
    TextView deliveryContactHeader;
    @BindView(R.id.share_repair_delivery_address_value)
    TextView deliveryAddressTV;
    @BindView(R.id.share_repair_delivery_contact_value)
    TextView deliveryContactTV;
    @Inject
    ShareContract.SharePresenter presenter;
    @Inject
    CommonUi shareHelper;
    /**
     * Both fields are filled from the intent extras in loadSessionState and then read by every
     * section-binding method below.
     */
    private PickupDelivery pickupDeliveryModel;
    private List<ServiceRequest> serviceRequests;
    // Separate billing page that is filled for long tool lists and shared as its own PDF page
    private LinearLayout extendedBillingLayout;

    /**
     * Entry point for callers; the list must be an ArrayList because putParcelableArrayListExtra
     * accepts only that type, and both arguments travel as Parcelables.
     */
    public static void start(Context activity, PickupDelivery pickupDelivery, ArrayList<ServiceRequest> serviceRequests) {
        Intent intent = new Intent(activity, OrderSummaryPDFShareActivity.class);
        intent.putExtra(PICKUP_DELIVERY_MODEL_DATA, pickupDelivery);
        intent.putParcelableArrayListExtra(SERVICE_REQUEST_DATA, serviceRequests);
        activity.startActivity(intent);
    }

    /**
     * Injection has to happen before loadSessionState, because that method runs straight through
     * to requestPdfCreation, which uses the injected presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        buildActivityComponent().createShareComponent().inject(this);
        loadSessionState();
    }

    public void loadSessionState() {
        setContentView(R.layout.activity_pdf_share);
        ButterKnife.bind(this);
        setNfcScanEnabled(false);
        setTheme(R.style.AppsTheme_Landalia_Transparent);
        pickupDeliveryModel = getIntent().getParcelableExtra(PICKUP_DELIVERY_MODEL_DATA);
        serviceRequests = getIntent().getParcelableArrayListExtra(SERVICE_REQUEST_DATA);
        onSessionPrepared();
    }

    /**
     * Shows the progress overlay, then runs requestPdfCreation through runOnUiThread; when called
     * from onCreate on the main thread, Activity.runOnUiThread runs it at once instead of posting
     * it.
     */
    @Override
    protected void onSessionPrepared() {
        super.onSessionPrepared();
        shareProgressLayout.setVisibility(View.VISIBLE);
        runOnUiThread(this::requestPdfCreation);

    }

    private void requestPdfCreation() {
        presenter.loadOrderSummary();
    }

    /**
     * Step order matters: the table and billing section must be filled before onLogoutComplete
     * captures them, because the capture draws whatever the views hold at that moment, and
     * bindBillingSection is what sets extendedBillingLayout for the second page.
     */
    @Override
    public void showOrderSummary(CustomerBase customerBase) {
        repairSummaryHeader.setText(String.format(getString(
                R.string.share_repair_summary), ">>>>>>", ">>>>>>"));
        pickupDeliveryHeader.setText(String.format(getString(
                R.string.share_repair_pickup_delivery_info), ">>>>>>", ">>>>>>"));
        // Today's date in the device date format, then the current time with zone from the
        // "HH:mm:ss z" pattern, joined by a comma.
        dateTimeTV.setText(DateUtils2.formatNow(DeviceUtils.getDateFormat(this)) + ", " +
                DateUtils2.formatNowPattern("HH:mm:ss z"));
        populateToolTable(toolTableLayout);
        bindBillingSection(customerBase);
        emptyExtras();
        bindDeliveryInfo();
        onLogoutComplete();
    }

    /**
     * Captures the pages for the PDF: the summary layout is always page one, and the separately
     * inflated billing layout is added as page two under the same more-than-10 condition used in
     * bindBillingSection. For example, 11 requests give two bitmaps, while 10 give one, with
     * billing inside the summary.
     */
    private void onLogoutComplete() {
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(captureViewBitmap(orderSummaryLayout));
        if (CollectionUtils.isNotEmpty(serviceRequests) && serviceRequests.size() > 10) {
            bitmaps.add(captureViewBitmap(extendedBillingLayout));
        }
        runOnUiThread(() -> sharePdf(bitmaps));
    }

    /**
     * The file name comes from a string resource; the presenter reports an error instead of
     * exporting if that name is blank or the bitmap list is empty.
     */
    private void sharePdf(List<Bitmap> bitmaps) {
        presenter.createPdf(getString(R.string.share_repair_purchase_order_file_name), bitmaps);
    }

    /**
     * Header texts are set before the try block so they show even when reading the model fails.
     * Any exception inside the try, including one from a null pickupDeliveryModel, is logged, and
     * the value fields from that point on keep their layout text.
     */
    private void emptyExtras() {
        pickUpAddressHeader.setText(">> " + getString(R.string.pickup_address) + " >>");
        pickUpContactHeader.setText(">> " + getString(R.string.pickup_contact) + " >>");
        pickUpDateHeader.setText(">> " + getString(R.string.pickup_date) + " >>");
        packageCountHeader.setText(String.format(getString(R.string.share_repair_no_of_packages),
                ">>", ">>"));
        try {
            packageCountTV.setText(String.valueOf(pickupDeliveryModel.getNoOfPackages()));
            // A null or placeholder pick-up address is shown as "-".
            pickUpAddressTV.setText(pickupDeliveryModel.getPickUpAddress() == null || pickupDeliveryModel.getPickUpAddress().isPlaceholder() ?
                    "-" : pickupDeliveryModel.getPickUpAddress().getFullText());
            final Contact pickUpContact = pickupDeliveryModel.getPickUpContact();
            pickUpContactTV.setText(pickUpContact == null || pickUpContact.isEmpty() ?
                    "-" : String.format(getString(R.string.contact_name_format),
                            pickUpContact.getFirstName(), pickUpContact.getLastName()));
            // The pick-up date is formatted only when there is a non-placeholder pick-up address;
            // otherwise "-" is shown even if a date is stored.
            pickUpDateTV.setText(pickupDeliveryModel.getPickUpAddress() != null && !pickupDeliveryModel.getPickUpAddress().isPlaceholder() ?
                    DateUtils2.formatDate(pickupDeliveryModel.getPickUpDate(), DeviceUtils.getDateFormat(this)) : "-");
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Follows the same pattern as emptyExtras for the delivery side: headers are set
     * unconditionally, values are set inside a try, null or placeholder address and null or empty
     * contact become "-", and exceptions are logged.
     */
    private void bindDeliveryInfo() {
        deliveryAddressHeader.setText(">> " + getString(R.string.delivery_address) + " >>");
        deliveryContactHeader.setText(">> " + getString(R.string.delivery_contact) + " >>");
        try {
            deliveryAddressTV.setText(pickupDeliveryModel.getDeliveryAddress() == null || pickupDeliveryModel.getDeliveryAddress().isPlaceholder() ?
                    "-" : pickupDeliveryModel.getDeliveryAddress().getFullText());
            final Contact deliveryContact = pickupDeliveryModel.getDeliveryContact();
            deliveryContactTV.setText(deliveryContact == null || deliveryContact.isEmpty() ?
                    "-" : String.format(getString(R.string.contact_name_format),
                            deliveryContact.getFirstName(), deliveryContact.getLastName()));
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Rebuilds the tool table from serviceRequests: clearToolRows first drops earlier rows, then
     * each non-null request adds a row of five cells (tool type, serial number, article number,
     * yes/no text and fleet/purchase text). Each row goes in at index i + 1, so the header row
     * stays at index 0.
     */
    private void populateToolTable(TableLayout table) {
        clearToolRows(table);
        for (int i = 0; i < serviceRequests.size(); i++) {
            final ServiceRequest item = serviceRequests.get(i);
            if (item != null) {
                TableRow newRow = new TableRow(this);
                // Each row id is offset by the list position; for example, the request at i = 2
                // gets id 102.
                newRow.setId(100 + i);
                newRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT));
                newRow.addView(showCountry(item.getToolMetaData().getToolType()));
                newRow.addView(showCountry(item.getToolMetaData().getTool().getSerialNumber()));
                newRow.addView(showCountry(item.getToolMetaData().getTool().getArticleNumber()));
                // The yes text is used only when the selection is non-null and its cost option is
                // 2 or 3; a null selection or any other option gives the no text.
                newRow.addView(showCountry(getString(item.getSelection() != null &&
                        (item.getSelection().getCostOption() == 2 || item.getSelection().getCostOption() == 3) ?
                        R.string.yes_text : R.string.no_text)));
                newRow.addView(showCountry(getString(item.getToolMetaData().isFleetTool() ?
                        R.string.fleet_text : R.string.purchase_text)));
                table.addView(newRow, i + 1);
            }
        }
    }

    /**
     * Produces a bitmap of a view even when it is not attached to the screen. Measuring with
     * UNSPECIFIED in both directions lets the view take its full content size, and layout()
     * applies that size so getWidth/getHeight return it for the ARGB_8888 bitmap the view is drawn
     * into. A null view yields null, which the caller adds to the list as is.
     */
    private Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            view.setDrawingCacheEnabled(true);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.buildDrawingCache(true);
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * Removes every child after index 0 so the header row survives and repeated calls do not
     * duplicate tool rows; with zero or one child, nothing is removed.
     */
    private void clearToolRows(TableLayout table) {
        int rowCount = table.getChildCount();
        if (rowCount > 1) {
            table.removeViews(1, rowCount - 1);
        }
    }

    /**
     * Sets the quote contact to the formatted name of the quotation receiver of the first request,
     * in list order, whose selection has cost option 2 or 3 and a non-null receiver. If no request
     * matches, the text view keeps its layout text.
     */
    private void bindQuoteContact(TextView quoteContact) {
        for (int i = 0; i < serviceRequests.size(); i++) {
            final ServiceRequest item = serviceRequests.get(i);
            if (item != null && item.getSelection() != null &&
                    (item.getSelection().getCostOption() == 2 || item.getSelection().getCostOption() == 3)) {
                Contact quoteContactValue = item.getSelection().getQuotationReceiver();
                if (quoteContactValue != null) {
                    quoteContact.setText(String.format(getString(R.string.contact_name_format),
                            quoteContactValue.getFirstName(), quoteContactValue.getLastName()));
                    break;
                }
            }
        }
    }

    /**
     * Chooses where the billing section lives, then fills it. With more than 10 requests,
     * share_billing_layout is inflated with no parent, so it stays outside the screen hierarchy
     * and is kept in extendedBillingLayout as a second page. Otherwise an existing billing layout
     * inside orderSummaryLayout is reused; if there is none, a new one is inflated using
     * orderSummaryLayout for layout params without attaching it, then added under
     * share_repair_inner_layout. If orderSummaryLayout is null, nothing is bound.
     */
    private void bindBillingSection(CustomerBase userProfile) {
        LinearLayout rootLayout = findViewById(R.id.share_repair_inner_layout);
        LinearLayout separateBillingLayout = null;
        if (orderSummaryLayout != null) {
            final LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (CollectionUtils.isNotEmpty(serviceRequests) && serviceRequests.size() > 10) {
                View extendedBillingInnerLayout = getLayoutInflater().inflate(R.layout.share_billing_layout, null);
                separateBillingLayout = extendedBillingInnerLayout.findViewById(R.id.share_billing_extended_layout);
                extendedBillingLayout = separateBillingLayout;
            } else {
                separateBillingLayout = orderSummaryLayout.findViewById(R.id.share_billing_extended_layout);
                if (separateBillingLayout == null) {
                    View separateBillingConstraintLayout = getLayoutInflater().inflate(R.layout.share_billing_layout, orderSummaryLayout, false);
                    separateBillingLayout = separateBillingConstraintLayout.findViewById(R.id.share_billing_extended_layout);
                    // Forces the inner billing layout to full width and content height when it is
                    // shown inside the summary page.
                    separateBillingLayout.findViewById(R.id.share_billing_extended_inner_layout).setLayoutParams(innerLayoutParams);
                    rootLayout.addView(separateBillingConstraintLayout, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
            //Billing information header
            TextView billingInfoHeader = separateBillingLayout.findViewById(R.id.share_repair_summary_billing_header);
            billingInfoHeader.setText(">>>>>> " + getString(R.string.billing_information) + " >>>>>>");
            TextView accountHeader = separateBillingLayout.findViewById(R.id.share_repair_account_header);
            accountHeader.setText(String.format(getString(R.string.share_repair_account), ">>", ">>"));
            TextView accountNumberHeader = separateBillingLayout.findViewById(R.id.share_repair_account_number_header);
            accountNumberHeader.setText(String.format(getString(R.string.share_repair_account_number), ">>", ">>"));
            TextView quoteContactHeader = separateBillingLayout.findViewById(R.id.share_repair_quote_contact_header);
            quoteContactHeader.setText(String.format(getString(R.string.share_repair_contact_approval), ">>", ">>"));
            TextView billingAddressHeader = separateBillingLayout.findViewById(R.id.share_repair_billing_address_header);
            billingAddressHeader.setText(">> " + getString(R.string.billing_address) + " >>");
            TextView purchaseOrderHeader = separateBillingLayout.findViewById(R.id.share_repair_purchase_order_header);
            purchaseOrderHeader.setText(">> " + getString(R.string.po_number) + " >>");

            TextView accountValue = separateBillingLayout.findViewById(R.id.share_repair_account_value);
            TextView accountNumberValue = separateBillingLayout.findViewById(R.id.share_repair_account_number_value);
            TextView billingAddressValue = separateBillingLayout.findViewById(R.id.share_repair_billing_address_value);
            TextView purchaseOrderValue = separateBillingLayout.findViewById(R.id.share_repair_purchase_order_value);
            TextView quoteContactValue = separateBillingLayout.findViewById(R.id.share_repair_quote_contact_value);
            // The quote contact is bound before the try block, so it is set even if a later value
            // throws.
            bindQuoteContact(quoteContactValue);
            try {
                // The account field shows the profile's formatted address, not a name.
                accountValue.setText(userProfile.getFormattedAddress());
                billingAddressValue.setText(pickupDeliveryModel.getBillToAddress() == null || pickupDeliveryModel.getBillToAddress().isPlaceholder() ?
                        "-" : pickupDeliveryModel.getBillToAddress().getFullText());
                purchaseOrderValue.setText(StringUtils.isNotBlank(pickupDeliveryModel.getPoNumber()) ?
                        pickupDeliveryModel.getPoNumber() :
                        "-");
                // The account number comes from the first request only; an empty list throws here,
                // and the exception is caught and logged, so the field keeps its layout text.
                accountNumberValue.setText(serviceRequests.get(0).getToolMetaData().getTool().getAccountNumber());
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
    }

    /**
     * Builds one table cell: centred horizontally, 12sp normal text, at most three lines, with
     * 10px of left and top padding. A null or blank value is shown as "-".
     */
    private TextView showCountry(String stringVal) {
        final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView textView = new TextView(this);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(10, 10, 0, 0);
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setMaxLines(3);
        textView.setText(!StringUtils.isNotBlank(stringVal) ? "-" : stringVal);
        return textView;
    }

    /**
     * Errors reach the user only through showErrorDialog; this callback does nothing here.
     */
    @Override
    public void showError(int messageId, int errorType) {
    }

    /**
     * Hides the progress overlay. With a non-null definition, it shows a dialog whose callback
     * dismisses it and finishes the activity; with null, only the overlay is hidden and the
     * activity stays open.
     */
    @Override
    public void showErrorDialog(com.landalia.mobile.tool_id_new.common.error.ToolCredentials errorDefinition) {
        shareProgressLayout.setVisibility(View.GONE);
        if (errorDefinition != null) {
            DialogUtils.showDialog(OrderSummaryPDFShareActivity.this, errorDefinition, this::dismissAndFinish);
        }
    }

    private void dismissAndFinish(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        finish();
    }

    /**
     * The toolbar home button goes through the same path as the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void dismissDialog() {
    }

    /**
     * The presenter uses this context to resolve its error title and message strings.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Hides the progress overlay and, for a non-null file, hands it to the share helper with the
     * resource file name and "pdf" extension, then finishes. If sharing throws, the exception is
     * logged and the error dialog is shown instead; that dialog finishes the activity when
     * dismissed.
     */
    @Override
    public void showSharedFile(File sharedFile) {
        shareProgressLayout.setVisibility(View.GONE);
        if (sharedFile != null) {
            try {
                shareHelper.shareFile(OrderSummaryPDFShareActivity.this, sharedFile,
                        getString(R.string.share_repair_purchase_order_file_name),
                        "pdf");
                finish();
            } catch (Exception e) {
                timber.log.Timber.e(e);
                showErrorDialog(new ToolCredentials(getString(R.string.share_failed_order_summary_title),
                        getString(R.string.share_failed_msg)));
            }
        }
    }
}
