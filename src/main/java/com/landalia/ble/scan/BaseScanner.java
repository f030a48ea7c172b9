package com.landalia.ble.scan;

import android.content.Context;
import android.os.Handler;

import com.landalia.device.connection.Device;
import com.landalia.resource.catalog.ResourceCatalog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Shared scan-session logic: argument checks, the timeout, and one report per hardware address.
 * Subclasses supply startScanning() and stopScanning().
 */
public abstract class BaseScanner {

    private ScanListener listener;
    private HashSet<String> foundAddresses;
    private boolean scanning = false;
    private Handler handler;

    /**
     * Must be called before startScan(). The Handler created here runs the timeout and is bound to
     * the calling thread's Looper.
     */
    protected void setListener(ScanListener listener){
        this.listener = listener;
        handler = new Handler();
    }

    /**
     * Loads the HRID repository from the given XML stream.
     */
    public void loadRepository(InputStream inputStream) throws IOException, XmlPullParserException {

        ResourceCatalog.getInstance().load(inputStream);
    }

    /**
     * Start the BLE scanning process. Make sure that Bluetooth Radio and Location Services are enabled prior to calling this method.
     * Results will be delivered by the {@link ScanListener}. The scan should timeout after the specified by scanTimeOut parameter.
     * @param context local device context {@link Context}
     * @param scanTimeOut in seconds. The value must be between 10 and 3600 inclusive
     * @return the status of the startScan operation {@link ScanStatus}
     */
    public ScanStatus startScan(final Context context, int scanTimeOut) {

        // Both ends are allowed: 10 and 3600 seconds pass, 9 and 3601 do not.
        if (scanTimeOut < 10 || scanTimeOut > 3600) {
            return ScanStatus.SCAN_DURATION_IS_OUT_OF_RANGE;
        }

        if (scanning) {
            return ScanStatus.SCAN_ALREADY_STARTED;
        }

        if (listener == null) {
            return ScanStatus.LISTENER_IS_NULL;
        }

        // The catalog must be loaded with loadRepository() before any scan can start.
        if (ResourceCatalog.getInstance().isEmpty()) {
            return ScanStatus.HRID_REPO_IS_EMPTY;
        }

        ScanStatus result = startScanning(context);

        if (ScanStatus.SUCCESS == result) {
            // A fresh set per session, so devices found in an earlier scan are reported again.
            foundAddresses = new HashSet<>();
            scanning = true;
            // The timeout only acts on a scan that is still running; onScanStopped() removes it
            // early.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (isScanning()) {
                        stopScanning();
                        onScanStopped(ScanStopReason.TIMEOUT);
                    }
                }
            }, TimeUnit.SECONDS.toMillis(scanTimeOut));

            final ScanListener localListener = listener;
            if (localListener != null) {
                localListener.onScanStarted();
            }
        }

        return result;

    }

    /**
     *  @return true if the scanning is in progress; otherwise false
     */
    public boolean isScanning(){
        return scanning;
    }

    /**
     * Stop the previously started scanning session.
     */
    public ScanStatus stopScan() {
        if (!scanning) {
            return ScanStatus.SCAN_WAS_NOT_STARTED;
        }
        final ScanStatus result = stopScanning();
        onScanStopped(ScanStopReason.USER_STOPPED);
        return result;
    }

    abstract ScanStatus startScanning(Context context);
    abstract ScanStatus stopScanning();

    void onScanStopped(ScanStopReason reason){
        scanning = false;
        // Drops the pending timeout so it cannot fire into a later session.
        handler.removeCallbacksAndMessages(null);
        final ScanListener localListener = listener;
        if (localListener != null) {
            localListener.onScanStopped(reason);
        }
    }

    void onDeviceFound(String address, Device result){
        // With no listener, the scan ends without any onScanStopped() callback.
        if (listener == null) {
            handler.removeCallbacksAndMessages(null);
            stopScanning();
            scanning = false;
        }else{
            foundAddresses.add(address);
            listener.onDeviceFound(result);
        }

    }

    /**
     * Valid only after a successful startScan(); before that the set is null.
     */
    boolean isDiscovered(String address){
        return foundAddresses.contains(address);
    }
}
