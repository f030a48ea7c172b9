/*
 * Wraps a BarcodeDecoder so one screen can scan codes through a small Listener. The constructor
 * registers this object for decode and license callbacks, sets autofocus and vibration, and
 * enables DotCode when already licensed. startOnMainThread posts checkAndStart to the main looper.
 * When unlicensed, checkAndStart starts an activation whose result arrives later in
 * onLicenseResult, which then starts the preview and decoding. Decoded strings are trimmed and
 * passed to Listener.onScanned, and failures go to Listener.onError. stopDecoding releases
 * everything, and torch state is tracked locally.
 */
package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.common.DeviceUtils
import com.quasavex.control.FocusMode
import com.quasavex.decoder.BarcodeDecoder
import com.quasavex.decoder.PlaybackListener
import com.quasavex.license.LicenseStatus
import com.quasavex.license.ResultListener
import com.quasavex.symbology.BarcodeResult
import com.quasavex.symbology.Symbologies

class ScanManager(private val listener: Listener, private val context: Context) : PlaybackListener, ResultListener {

    /**
     * Sent from checkAndStart when the decoder is unlicensed and DeviceUtils reports no network;
     * no activation is attempted in that case.
     */
    class OfflineException : Exception()
    /**
     * Sent when onLicenseResult gets null or any status other than LicenseStatus_LicenseValid, and
     * from the last branch of checkAndStart.
     */
    class LicenseException : Exception()

    private lateinit var cortexDecoderLibrary: BarcodeDecoder
    /**
     * Set only by toggleTorch, so isTorchOn reports the state this class last requested, not one
     * read back from the device.
     */
    private var torchOn = false
    private val mainHandler = Handler(Looper.getMainLooper())

    interface Listener {
        fun onScanned(codes: Array<String>)
        fun onError(throwable: Throwable)
    }

    init {
        initDecoder()
    }

    fun startOnMainThread() {
        // Posting keeps checkAndStart on the main looper whichever thread calls this, such as
        // onResume, a snackbar dismissal or a dialog button.
        mainHandler.post { checkAndStart() }
    }

    fun stopDecoding() {
        // Releases in the reverse order of startDecoder: decoding first, then the preview, and
        // then the camera is closed.
        cortexDecoderLibrary.stopDecoding()
        cortexDecoderLibrary.stopCameraPreview()
        cortexDecoderLibrary.closeCamera()
    }

    /**
     * torchOn only flips when hasTorch() is true; otherwise it stays as it was and false is returned.
     */
    fun toggleTorch(): Boolean {
        if (cortexDecoderLibrary.hasTorch()) {
            torchOn = !torchOn
            cortexDecoderLibrary.setTorch(torchOn)
            return torchOn
        }
        return false
    }

    fun isTorchOn(): Boolean {
        return torchOn
    }

    fun getCameraPreview(): View {
        return cortexDecoderLibrary.getCameraPreview()
    }

    override fun onSettingChanged(data: String, type: BarcodeResult) {
        // A single result is wrapped in a one-element array so the listener has one entry point
        // for both callbacks.
        listener.onScanned(arrayOf(data.trim().toString()))
    }

    override fun onSettingsChanged(dataArray: Array<String>, types: Array<BarcodeResult>) {
        val result = arrayListOf<String>()
        // Order is kept and each entry trimmed, e.g. [" A1 ", "B2\n"] becomes ["A1", "B2"]; the
        // types array is not read.
        dataArray.forEach{result.add(it.trim().toString())}
        listener.onScanned(result.toTypedArray())
    }

    override fun onLicenseResult(status: LicenseStatus?) {
        // This is the asynchronous end of the activation begun in checkAndStart; only a valid
        // status starts the preview and decoding.
        if (status != null && status == LicenseStatus.LicenseStatus_LicenseValid) {
            cortexDecoderLibrary.startCameraPreview()
            cortexDecoderLibrary.startDecoding()
        } else {
            listener.onError(LicenseException())
        }
    }

    private fun initDecoder() {
        cortexDecoderLibrary = BarcodeDecoder.getInstance(context.applicationContext, "")
        // Both listeners are registered in the constructor, before any start call can be made.
        cortexDecoderLibrary.setDecodeCallback(this as PlaybackListener)
        cortexDecoderLibrary.setResultListener(this as ResultListener)
        cortexDecoderLibrary.setFocusMode(FocusMode.Focus_Auto)
        cortexDecoderLibrary.setVibrateOnScan(true)
        configureDecoder()
    }

    override fun onStateChanged(state: Boolean) {

    }

    override fun onProgress(progress: Int) {

    }

    override fun onIndicesChanged(indices: IntArray?) {

    }

    private fun configureDecoder() {
        // Runs once, from the constructor; DotCode is enabled with either polarity only if the
        // decoder reports a license at that moment.
        if (cortexDecoderLibrary.isLicensed()) {
            Symbologies.DotCodeSymbology().apply {
                setEnabled(context.applicationContext, true)
                setPolarity(context.applicationContext, Symbologies.DotCodePolarity.DotCodePropertiesPolarity_Either) }
        }

    }

    /**
     * When isLicensed() is false the credentials are sent, which needs a connection; the outcome arrives
     * later in onLicenseResult(status). Offline, the listener gets OfflineException and nothing is sent.
     */
    private fun checkAndStart() {
        if (!cortexDecoderLibrary.isLicensed()) {
            if (!DeviceUtils.isNetworkConnected(context)) {
                listener.onError(OfflineException())
            } else {
                cortexDecoderLibrary.setEdkLicense(context.getString(R.string.cortex_sdk_customer_id))
                cortexDecoderLibrary.activateLicense(context.getString(R.string.cortex_sdk_key))
            }
        } else if (!cortexDecoderLibrary.isDecoderAvailable()) {
            startDecoder()
        } else {
            listener.onError(LicenseException())
        }
    }


    private fun startDecoder() {
        cortexDecoderLibrary.startCameraPreview()
        cortexDecoderLibrary.startDecoding()
    }
}
