/*
 * Shows how to activate a Bluetooth tool and returns the activated tool status to the caller.
 * start launches it with a material number, a serial number and a name. onCreate binds the views,
 * gets the presenter and fills in the instructions. Every onStart goes through the permission
 * helper, whose granted path calls checkBluetooth and then the presenter's step callbacks. On
 * success it shows a confirmation and finishes with RESULT_OK after 800 ms; denied permissions or
 * a cancelled request finish with RESULT_CANCELED.
 */
package com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import permissions.dispatcher.PermissionRequest;

public class BleActivateInstructionActivity extends BaseActivity implements BleActivateContract.BleActivateView {

    /**
     * Set from outside by the injector and cleared in onDestroy, which is why showError and onStop
     * check it for null.
     */
    BleActivatePresenter presenter;

    @BindView(R.id.image_tool_instruction)
    ImageView instructionImageView;

    @BindView(R.id.tool_activation_instruction_text)
    TextView activationInstructionTextView;

    @BindView(R.id.title_tool_activation)
    TextView headerToolActivation;

    @BindView(R.id.may_be_later_btn)
    Button mayBeLaterButton;

    @BindView(R.id.title_tool_identified)
    TextView successTextView;

    @BindView(R.id.activation_loader)
    ProgressBar progressBar;

    @BindView(R.id.instruction_section)
    LinearLayout instructionLinearLayout;

    private String materialNumber;
    private String serialNumber;
    private String toolName;
    /**
     * Tool type resolved from the material number; it chooses the instruction text even when the
     * intent supplies its own name.
     */
    private String defaultToolName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding looks up views, and injection must come before
        // loadSessionState because that method uses the presenter.
        setContentView(R.layout.activity_tool_ble_activation);
        buildActivityComponent().bleActivation().inject(this);
        loadSessionState();
    }

    /**
     * Reads the tool data from the intent and fills in the instruction screen.
     */
    public void loadSessionState() {
        ButterKnife.bind(this);
        materialNumber = getIntent().getStringExtra("material_number");
        serialNumber = getIntent().getStringExtra("serial_number");
        toolName = getIntent().getStringExtra("tool_name");
        // Null when the material number is blank, which later makes showCountry fall back to the
        // general instruction text.
        defaultToolName = presenter.getToolName(materialNumber);

        // A blank name from the intent falls back to the resolved type; for example, an empty
        // tool_name with a resolved type DX5 puts DX5 in the title.
        toolName = StringUtils.isNotBlank(toolName) ? toolName : defaultToolName;

        int instructionImage = presenter.getInstructionImageRes(materialNumber);
        // Zero means the material number was blank or no icon was found, so the image view is left
        // unchanged.
        if (instructionImage > 0) {
            instructionImageView.setImageResource(instructionImage);
        }

        // Refresh User Interface
        updateUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From API 31 the scan and connect permissions are needed, and older versions use the
        // single legacy permission. This runs on every start, so returning to the screen checks
        // permissions and restarts activation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BlePermissionHelper.requestScanPermissions(this);
        } else {
            BlePermissionHelper.requestLegacyPermissions(this);
        }
    }

    // Legacy Bluetooth permission granted
    void onLogoutComplete() {
        presenter.checkBluetooth();
    }

    // Bluetooth scan and connect permissions granted
    void emptyExtras() {
        presenter.checkBluetooth();
    }

    /**
     * On click may be later button.
     */
    @OnClick
    public void setMayBeLaterButton() {
        // Finishes without setting a result, so the caller gets the default cancelled result.
        finish();
    }

    /**
     * Update user interface.
     */
    private void updateUi() {

        // With neither an intent name nor a resolved type, the title is cleared instead of showing
        // the format string with an empty name.
        if (StringUtils.isNotBlank(toolName)) {
            headerToolActivation.setText(String.format(getString(R.string.tool_ble_activation_instruction_title), toolName));
        } else {
            headerToolActivation.setText("");
        }

        showCountry(defaultToolName);

        // Set linearLayout visibility VISIBLE
        instructionLinearLayout.setVisibility(View.VISIBLE);

        // Set success text visibility GONE
        successTextView.setVisibility(View.GONE);

        // Enable mayBeLaterButton button
        mayBeLaterButton.setEnabled(true);
    }


    /**
     * Chooses the instruction text by tool type. Null and any type other than the four listed get
     * the general text; for example, DX9 gets the DX9 text and an unlisted type gets the general
     * one.
     */
    private void showCountry(String toolCode) {

            String activationInstructionText;
            // Unknown or missing tool codes fall back to the default text
            switch (toolCode == null ? "" : toolCode) {

                case "DX9":
                    activationInstructionText = getString(R.string.dx9_ble_activation_instruction_text);
                    break;
                case "DX5":
                    activationInstructionText = getString(R.string.dx5_ble_activation_instruction_text);
                    break;
                case "DD150":
                    activationInstructionText = getString(R.string.dd150_ble_activation_instruction_text);
                    break;
                case "BX3":
                    activationInstructionText = getString(R.string.bx_ble_activation_instruction_text);
                    break;
                default:
                    activationInstructionText = getString(R.string.bx_activation_instruction_text);
                    break;
            }

            activationInstructionTextView.setText(activationInstructionText);

    }
    /**
     * Show tool activated successful
     */
    private void showActivated(AbstractToolStatus toolStatus) {

        // Remove instruction section
        instructionLinearLayout.setVisibility(View.GONE);

        // Set success text visibility VISIBLE
        successTextView.setVisibility(View.VISIBLE);

        // Disable mayBeLaterButton button
        mayBeLaterButton.setEnabled(false);

        // A single 800 ms timer with a matching interval keeps the confirmation on screen for a
        // moment before the result is returned in the extra ble_device.
        new CountDownTimer(800, 800) {
            @Override
            public void onTick(long millisUntilFinished) {
                // no further action needed
            }

            @Override
            public void onFinish() {
                // finish activities with result
                Intent intent = new Intent();
                intent.putExtra("ble_device", toolStatus);
                setResult(RESULT_OK, intent);
                finish();
            }
        }.start();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onToolActivated(AbstractToolStatus toolStatus) {
        showActivated(toolStatus);
    }

    @Override
    public void onStepRequested(int step) {
        // Step 18 starts activation with the numbers taken from the intent. Step 19 restores the
        // instruction view, hiding a shown confirmation and enabling the button again. Other steps
        // are ignored.
        switch (step) {
            case 18:
                presenter.activate(serialNumber, materialNumber);
                break;
            case 19:
                updateUi();
                break;
            default:
                break;
        }
    }

    // Legacy Bluetooth permission needs a rationale
    void onLegacyPermissionRationale(PermissionRequest callback) {
        // The rationale dialog lets the user go on to the system request or give up, and giving up
        // ends the screen.
        showBluetoothDialog(callback);
    }

    // Bluetooth scan and connect permissions need a rationale
    void onScanPermissionRationale(PermissionRequest callback) {
        showBluetoothDialog(callback);
    }

    // Legacy Bluetooth permission denied
    void onLegacyPermissionDenied() {
        finishCancelled();
    }

    // Bluetooth scan and connect permissions denied
    void onScanPermissionDenied() {
        finishCancelled();
    }

    @Override
    public void showErrorDialog(ToolCredentials toolCredentials) {
    }

    @Override
    public void dismissDialog() {
    }

    /**
     * Used on the denial and cancel paths so the caller can tell an abandoned activation from a
     * real result.
     */
    private void finishCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void showBluetoothDialog(PermissionRequest callback) {
        ToolCredentials toolCredentials = new ToolCredentials(
                "",
                getString(R.string.blueTooth_turn_on_message),
                getString(R.string.allow_text),
                getString(R.string.deny_text));
        // The positive button runs onBluetoothAllowed and the negative one runs onBluetoothDenied,
        // and both get the same permission callback.
        DialogUtils.showDialog(
                this,
                toolCredentials,
                dialog -> onBluetoothAllowed(callback, dialog),
                dialog -> onBluetoothDenied(callback, dialog));
    }

    private void onBluetoothAllowed(PermissionRequest callback, DialogInterface dialog) {
        // proceed makes the helper issue the system permission request, and activation then starts
        // at once without waiting for that request's answer.
        callback.proceed();
        presenter.activate(serialNumber, materialNumber);
    }

    private void onBluetoothDenied(PermissionRequest callback, DialogInterface dialog) {
        // cancel reports the denial through the helper's callback, which ends the screen as
        // cancelled.
        callback.cancel();
        finishCancelled();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper treats request code 0 as the legacy permission and 1 as scan and connect,
        // then calls the matching granted or denied method.
        BlePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent toolConnectedIntent) {
        // Only request code 6666 is handled here: OK starts activation again, cancelled ends the
        // screen, and any other result code is ignored.
        if (requestCode == 6666) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.activate(serialNumber, materialNumber);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finishCancelled();
            }
        }
    }

    @Override
    public void showError(int category, int errorNumber) {
        switch (errorNumber) {
            // Error 5 is sent only when a lookup fails with location on and no earlier success. It
            // is retried by calling activate again, and other numbers are ignored.
            case 5:
                //retry
                if(presenter != null){
                    presenter.activate(serialNumber, materialNumber);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(presenter!=null){
            // onStop runs each time the screen leaves the foreground. The next onStart goes
            // through permissions and checkBluetooth, which starts activation again when location
            // is on.
            presenter.onDataFailed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    /**
     * The extras must use the same keys that loadSessionState reads, and the result comes back to
     * the caller's onActivityResult with request code 201.
     */
    public static void start(Activity activity, String materialNumber, String serialNumber, String name) {
        Intent intent = new Intent(activity, BleActivateInstructionActivity.class);
        intent.putExtra("material_number", materialNumber);
        intent.putExtra("serial_number", serialNumber);
        intent.putExtra("tool_name", name);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    public Context getContext() {
        // The presenter takes the application context from this, and casts it to Activity to
        // request Bluetooth.
        return this;
    }
}
