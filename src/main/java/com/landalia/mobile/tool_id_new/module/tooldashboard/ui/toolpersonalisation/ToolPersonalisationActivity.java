/*
 * Screen that shows and changes a tool's personalised name next to a BLE status view. onCreate
 * leads to loadSessionState, which reads the intent extras, injects the presenter, binds the
 * views, sets up the BLE view and name validation, and leaves the loading layout showing. The form
 * appears only when onNameUpdated or showError is called. An update click sets updatePending and
 * calls presenter.updateName; the next onNameUpdated with a non-blank name then shows a short
 * confirmation. BLE state changes and status objects update bleDevice and can disable the update
 * button.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolHidamoStatus;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.CustomTextInputLayout;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleDevice;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;

public class ToolPersonalisationActivity extends BaseActivity
        implements ToolPersonalisationContract.ToolPersonalisationView {

    ToolPersonalisationContract.ToolPersonalisationPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.personalisation_layout)
    RelativeLayout personalizationLayout;
    @BindView(R.id.personalisation_ble_component)
    BleCompositeView bleCompositeView;
    @BindView(R.id.loading_indicator_layout)
    protected RelativeLayout loadingLayout;
    @BindView(R.id.personalised_loading_text)
    protected TextView loadingTextView;
    @BindView(R.id.personalised_name_text_input_layout)
    CustomTextInputLayout textInputLayout;
    @BindView(R.id.personalised_name_edit_text)
    EditText nameEditText;
    @BindView(R.id.max_length)
    TextView errorTextView;
    @BindView(R.id.update_message_btn)
    protected Button updateButton;

    /**
     * The last name shown; the update button stays disabled while the input equals it.
     */
    private String currentName = "";
    /**
     * Set by an update click and cleared by the next non-blank onNameUpdated, so the confirmation
     * shows only once per update.
     */
    private boolean updatePending = false;

    private AbstractToolStatus bleDevice;
    private String toolSerialNo;
    private String toolMaterialNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadSessionState();
    }


    @Override
    public ActivityComponent.Builder buildActivityComponent() {

        // The extras must be read before the component is built, because PresenterFactory receives
        // the material and serial numbers here; note the material number comes first.
        if (getIntent() != null) {
            // BLE device info
            bleDevice = getIntent().getParcelableExtra("BLE_DEVICE");
            toolSerialNo = getIntent().getStringExtra("TOOL_SERIAL_NO");
            toolMaterialNo = getIntent().getStringExtra("TOOL_MATERIAL_NO");
        }

        return super.buildActivityComponent()
                .networkModule(new PresenterFactory(toolMaterialNo, toolSerialNo));
    }


    public void loadSessionState() {

        // Injection runs before the views are bound, so the presenter field is set before the text
        // watcher below can call validateName.
        buildActivityComponent().build().inject(this);
        setContentView(R.layout.activity_personalisation);
        ButterKnife.bind(ToolPersonalisationActivity.this);

        // The third argument tells the BLE view whether a BLE device was passed in the intent.
        final BleDevice ble = BleDevice.createDetailed(toolMaterialNo, toolSerialNo,
                (bleDevice != null), null, getString(R.string.live_data),
                getString(R.string.turn_on_tool_s_bluetooth_to_get_live_data), null);

        bleCompositeView.setBleViewAttributes(ble);

        bleCompositeView.setCallbacks(this, null);
        applyToolbar(toolbar, true, getString(R.string.personalisation_txt));

        textInputLayout.setTextWatcher(new TextWatcher() {

            String noError = "\t"; // set as error text when the input is valid

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-blank result from validateName is treated as an error: it is prefixed with
                // the unsupported-character message and the button is disabled.
                String errorMessage = presenter.validateName(s.toString());

                if(StringUtils.isNotBlank(errorMessage)) {
                    errorMessage = getString(R.string.personalised_character_not_supported) + " " + errorMessage;
                    textInputLayout.setError(errorMessage);
                    updateButton.setEnabled(false);
                    return;
                }

                textInputLayout.setError(noError);
                // The button is enabled only for non-empty text that differs from currentName. For
                // example, with currentName "Drill", typing "Drill" keeps it disabled and "Drill2"
                // enables it.
                updateButton.setEnabled(s.length() != 0 && !s.toString().equals(currentName));
            }
        });

        onSessionPrepared();
    }

    @Override
    protected void onSessionPrepared() {
        super.onSessionPrepared();

        // Hides the form and shows the loading layout until a name or an error arrives.
        personalizationLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bleCompositeView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The extra keys must match the ones read in buildActivityComponent.
     */
    public static void start(Activity sourceActivity, String serialNo,
                             String materialNo, AbstractToolStatus bleDevice) {

        Intent intent = new Intent(sourceActivity, ToolPersonalisationActivity.class);
        intent.putExtra("TOOL_SERIAL_NO", serialNo);
        intent.putExtra("TOOL_MATERIAL_NO", materialNo);
        intent.putExtra("BLE_DEVICE", bleDevice);

        sourceActivity.startActivity(intent);
    }

    @Override
    public void onNameUpdated(String name) {

        // showName hides the loading layout first; the steps below show it again, only for the
        // confirmation message.
        showName(name);
        if (StringUtils.isNotBlank(name) && updatePending) {
            updatePending = false;
            loadingLayout.setVisibility(View.VISIBLE);
            // Ticks about every 500 ms and sets the confirmation text each time; after 1500 ms
            // onFinish hides the layout again.
            new CountDownTimer(1500, 500) {

                public void onTick(long millisUntilFinished) {
                    loadingTextView.setText(getString(R.string.message_updated_text));
                }

                public void onFinish() {
                    loadingLayout.setVisibility(View.GONE);
                }

            }.start();
        }
    }

    /**
     * A null name counts as a failed read: the error text appears and the button is enabled so
     * that a name can be entered. A non-null name fills the field, moves the cursor to its end and
     * keeps the button disabled until the text changes.
     */
    private void showName(String name) {

        bleCompositeView.setVisibility(View.VISIBLE);
        currentName = name;
        updateButton.setEnabled(false);
        personalizationLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);

        if (name != null) {
            errorTextView.setText(getString(R.string.personalisation_text_limit));
            errorTextView.setTextColor(getResources().getColor(R.color.steel_80));
            nameEditText.setText(name);
            nameEditText.setSelection(nameEditText.getText().length());
            nameEditText.setCursorVisible(true);
        } else {
            errorTextView.setText(getString(R.string.personalisation_error_message));
            errorTextView.setTextColor(getResources().getColor(R.color.landalia_red));
            nameEditText.setText("");
            updateButton.setEnabled(true);
        }
    }

    @Override
    public void showError(int requestId, int errorType) {

        // Always reveals the form and hides the loading layout, whatever the request id.
        bleCompositeView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);

        errorTextView.setText(getString(R.string.personalisation_error_message));
        errorTextView.setTextColor(getResources().getColor(R.color.landalia_red));
        personalizationLayout.setVisibility(View.VISIBLE);

        // error type 105 keeps the update button usable
        if (errorType != 105)
            updateButton.setEnabled(false);
        else
            updateButton.setEnabled(true);
    }

    @OnClick(R.id.update_message_btn)
    public void onUpdateMessageClick() {

        // The flag is set before updateName is called, so even a result that arrives during that
        // call is treated as a pending update.
        updatePending = true;
        updateButton.setEnabled(false);
        // The keyboard is hidden and the loading layout shown before the presenter is called, so
        // the form stays covered until a result arrives.
        hideKeyBoard(nameEditText);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingTextView.setText(getString(R.string.updating_message_text));
        loadingTextView.setVisibility(View.VISIBLE);

        presenter.updateName(this.bleDevice, nameEditText.getText().toString());
        // Sends an analytics event tagged with the material number.
        sendEventWithValue("tool_information", "update_personalize", toolMaterialNo);
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError2(int errorType) {

        showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
                getString(R.string.error_general_msg)));
    }

    @Override
    public void showErrorDialog(AbstractToolStatus toolStatus) {

        // Only ToolHidamoStatus instances are kept in bleDevice and forwarded to the presenter;
        // other status types are ignored.
        if (toolStatus instanceof ToolHidamoStatus) {
            bleDevice = toolStatus;
            presenter.setBleDevice(toolStatus);
        }
    }

    @Override
    public void onStateChanged(int state) {

        // States 1 to 5 count only when a BLE device is set; they show error type 104, which
        // disables the update button.
        if (bleDevice != null && (state == 1 ||
                state == 2 || state == 3 || state == 4
                || state == 5)) {
            showError(21, 104);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwards the request and result codes to the BLE view; the Intent data is not used.
        this.bleCompositeView.onActivityResult(requestCode, resultCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with start in onResume, so the BLE view is refreshed each time the screen leaves
        // the foreground.
        bleCompositeView.refresh();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
