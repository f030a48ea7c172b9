/*
 * Compound Bluetooth status panel: it inflates its layout, has a presenter and a permission helper
 * injected, and switches between an "on" look (blue icon and on text) and an "off" look (off icon,
 * off texts and a tappable section) as integer state codes arrive. setBleViewAttributes supplies
 * the texts and device ids, setCallbacks then registers the BleCallback2 and applies the first
 * state, and start either connects to the configured device or scans. State, device and error
 * events arrive through the BleCallback methods and are forwarded to the BleCallback2. Permission
 * and activity results lead back to the presenter's checkState.
 */
package com.landalia.mobile.tool_id_new.common.ui.ble;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.ui.ble.permission.BlePermissionHelper;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.di.factory.ComponentProviders;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ProviderModule;
import com.landalia.mobile.tool_id_new.di.factory.ProvidersModule;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;

/**
 * Compound view that shows the Bluetooth state and drives scanning for or connecting to a BLE device.
 */
public class BleCompositeView extends LinearLayout implements
        BlePermissionHelper.BlePermissionCallback,
        BleContract.ContextProvider,BleCallback {



    /**
     * Filled once in initViews and reused by every show method.
     */
    private ViewHolder viewHolder;
    /**
     * Null until setCallbacks runs; onDevice and onError use it without a null check, so they need
     * setCallbacks to have run first.
     */
    private BleCallback2 bleCallback;
    private Context context;


    /**
     * Package-private so BleCompositeViewInjector can assign it and the presenter; start, stop,
     * refresh and setCallbacks need both set.
     */
    BlePermissionHelper permissionHelper;

    BleContract.Presenter presenter;

    /**
     * Last value passed to setBleViewAttributes; setCallbacks and start read its address, serial
     * and type.
     */
    private BleDevice attributes;
    /**
     * Chooses connect over scan in start, and stops state 0 from switching to the on look.
     */
    private boolean hasDeviceIds = false;






    public BleCompositeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public Context getViewContext() {
        return this.context;
    }

    private void initViews(Context context) {


        // Injection runs before context is assigned, so getViewContext returns null to anything
        // that calls it during injection.
        ActivityComponent.builder()
                .applicationModule(new ScreenModule(context, this, this))
                .networkModule(new PresenterFactory(this))
                .uiModule(new ProviderModule())
                .storageModule(new ComponentProviders())
                .repositoryModule(new ProvidersModule(context))
                .applicationComponent(((LandaliaApplication) context.getApplicationContext()).getComponent())
                .build().inject(this);




        this.context = context;
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        final View view = LayoutInflater.from(context).inflate(R.layout.component_ble, this, true);
        viewHolder = new ViewHolder();
        viewHolder.layout = (LinearLayout) view.findViewById(R.id.ble_component_layout);
        viewHolder.header = (TextView) view.findViewById(R.id.ble_header);
        viewHolder.bluetoothIcon = (ImageView) view.findViewById(R.id.bluetooth_icon);
        viewHolder.onText = (TextView) view.findViewById(R.id.ble_on_text_view);
        viewHolder.offSection = (LinearLayout) view.findViewById(R.id.ble_off_section);
        viewHolder.offText = (TextView) view.findViewById(R.id.ble_off_text_view);
        viewHolder.offInstructionText = (TextView) view.findViewById(R.id.ble_off__instruction_text_view);
    }

    /**
     * Must run before setCallbacks and start, which rely on the stored attributes and on
     * hasDeviceIds.
     */
    public void setBleViewAttributes(BleDevice attrs) {
        if (attrs == null) {
            throw new IllegalArgumentException();
        }
        this.attributes = attrs;

        // Both ids must be non-blank; for example, address "AB12" with a blank serial gives false,
        // so start scans instead of connecting.
        hasDeviceIds = StringUtils.isNotBlank(attributes.getAddress()) && StringUtils.isNotBlank(attributes.getSerial());

        setTextOrHide(viewHolder.header, attributes.getModel());
        setTextOrHide(viewHolder.onText, attributes.getFirmware());
        setTextOrHide(viewHolder.offText, attributes.getLabel());
        setTextOrHide(viewHolder.offInstructionText, attributes.getTag());
    }


    /**
     * The click listener is bound only when one is given, and the off look is posted first. With
     * device ids, the attributes' type is then applied as a state if the presenter supports the
     * address; otherwise the callback is told the scan finished. Without device ids nothing more
     * happens until start.
     */
    public void setCallbacks(BleCallback2 callback, BleContract.ClickListener clickListener) {
        if (callback == null) {
            throw new IllegalArgumentException();
        }
        this.bleCallback = callback;

        if (clickListener != null) {
            viewHolder.offSection.setOnClickListener(view -> onSectionClicked(clickListener, view));
        }

        postShowOffState();

        if (hasDeviceIds) {
            if (presenter.isSupported(attributes.getAddress())) {
                onBleState(attributes.getType());
            } else {
                callback.onScanFinished();
            }
        }
    }

    private static void onSectionClicked(BleContract.ClickListener clickListener, View view) {
        clickListener.onClick();
    }

    private void setTextOrHide(TextView view, String text) {
        if (StringUtils.isNotBlank(text)) {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }

        view.setVisibility(GONE);
    }


    public String lookup(String container) {
        return presenter.lookup(container);
    }



    /**
     * Connects to the configured device, or scans when no device ids are set.
     */
    public void start() {
        // Registers the presenter as device listener before any connect or scan is issued.
        presenter.start();



        // Both location and Bluetooth permissions are needed; if either is missing, state 3 is
        // applied and neither connect nor scan runs.
        if (permissionHelper.hasLocationPermission() && permissionHelper.hasBluetoothPermission()) {
            if (hasDeviceIds) {
                presenter.connect(attributes.getAddress(), attributes.getSerial());
            } else {
                presenter.scan();
            }


        } else {
            /* Permissions missing */

            onBleState(3);
        }
    }

    @Override
    public void onBleState(int state) {

        // The callback hears the state before the view changes; it is skipped while no
        // BleCallback2 is set.
        if (bleCallback != null) bleCallback.onStateChanged(state);

        // For example, 6 or 7 show the on look, and 0 shows it only when no device ids are set,
        // leaving the current look otherwise; any other code, such as 3 or 5, shows the off look.
        switch (state) {
            case 0:
                if (!hasDeviceIds) {
                    postShowOnState();
                }
                break;
            case 6:
            case 7:
                postShowOnState();
                break;
            default:
                postShowOffState();
                break;
        }
    }

    public void stop() {

        permissionHelper.requestPermissions();

    }

    @Override
    public void onDevice(AbstractToolStatus device) {

        bleCallback.showErrorDialog(device);

    }

    @Override
    public void onError(int error) {
        bleCallback.onError2(error);
    }

    /**
     * Result from the permission helper: 2 re-checks the BLE state, anything else shows the off state.
     */
    @Override
    public void onPermissionResult(int result) {
        // The raw result is forwarded as progress before it is acted on.
        if (bleCallback != null) bleCallback.onProgress(result);

        if (result == 2) {
            presenter.checkState();
        } else {
            onBleState(3);
        }

    }

    public void onActivityResult(int requestCode, int resultCode) {

        // Code 101 is ignored whatever the result. On cancel, 99 maps to state 3 and 6666 to state
        // 1, and other cancelled codes do nothing; RESULT_OK for any other code re-checks state
        // through the presenter.
        if (requestCode == 101) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {

            /* User declined the request */
            if (requestCode == 99) {
                onBleState(3);
            } else if (requestCode == 6666) {
                onBleState(1);
            }

        } else if (resultCode == Activity.RESULT_OK) {

            presenter.checkState();
        }
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException; runOnUiThread
     * lets state changes coming from any thread update the views.
     */
    private void postShowOffState() {
        ((BaseActivity) context).runOnUiThread(() -> this.showOffState());
    }

    /**
     * A text whose content is empty keeps its current visibility; the off section is shown only if
     * the off text ends up visible, and the instruction text becomes clickable.
     */
    private void showOffState() {
        if (viewHolder.header.getText().length() > 0)
            viewHolder.header.setVisibility(View.VISIBLE);
        viewHolder.bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_off);
        viewHolder.onText.setVisibility(View.GONE);
        if (viewHolder.offText.getText().length() > 0)
            viewHolder.offText.setVisibility(View.VISIBLE);
        if (viewHolder.offInstructionText.getText().length() > 0)
            viewHolder.offInstructionText.setVisibility(View.VISIBLE);


        if (viewHolder.offText.getVisibility() == VISIBLE) {
            viewHolder.offSection.setVisibility(View.VISIBLE);
        } else {
            viewHolder.offSection.setVisibility(View.GONE);
        }

        viewHolder.offInstructionText.setClickable(true);
    }

    private void postShowOnState() {
        ((BaseActivity) context).runOnUiThread(() -> this.showOnState());
    }


    /**
     * Hides the whole off section and its texts, and makes the instruction text unclickable again.
     */
    private void showOnState() {
        if (viewHolder.header.getText().length() > 0)
            viewHolder.header.setVisibility(View.VISIBLE);
        viewHolder.bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_blue);
        if (viewHolder.onText.getText().length() > 0)
            viewHolder.onText.setVisibility(View.VISIBLE);
        viewHolder.offSection.setVisibility(View.GONE);
        viewHolder.offText.setVisibility(View.GONE);
        viewHolder.offInstructionText.setVisibility(View.GONE);

        viewHolder.offInstructionText.setClickable(false);
    }

    /**
     * For BleScanPresenter this releases the device manager, then disposes any scan and removes
     * the device listener.
     */
    public void refresh() {
        presenter.updateView();
        presenter.stop();
    }

    class ViewHolder {
        LinearLayout layout;
        TextView header;
        ImageView bluetoothIcon;
        TextView onText;
        LinearLayout offSection;
        TextView offText;
        TextView offInstructionText;
    }
}
