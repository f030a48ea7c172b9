package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.common.DeviceUtils

class ScanManager(private val listener: Listener, private val context: Context) : com.quasavex.c.b_2, com.quasavex.f.a_2 {

    class OfflineException : Exception()
    class LicenseException : Exception()

    private lateinit var cortexDecoderLibrary: com.quasavex.c.a_2
    private var torchOn = false
    private val mainHandler = Handler(Looper.getMainLooper())

    interface Listener {
        fun onScanned(codes: Array<String>)
        fun onError(throwable: Throwable)
    }

    init {
        initDecoder()
    }

    /**
     * Always goes through the main looper, even when called on the main thread, so checkAndStart
     * runs later and never inside the caller's current callback.
     */
    fun startOnMainThread() {
        mainHandler.post { checkAndStart() }
    }

    fun stopDecoding() {
        cortexDecoderLibrary.k()
        cortexDecoderLibrary.i()
        cortexDecoderLibrary.f()
    }

    /**
     * torchOn only flips when n() is true; otherwise it stays as it was and false is returned.
     */
    fun toggleTorch(): Boolean {
        if (cortexDecoderLibrary.n()) {
            torchOn = !torchOn
            cortexDecoderLibrary.b(torchOn)
            return torchOn
        }
        return false
    }

    fun isTorchOn(): Boolean {
        return torchOn
    }

    fun getCameraPreview(): View {
        return cortexDecoderLibrary.g()
    }

    /**
     * Single-code callback; the listener always gets a one-element array.
     */
    override fun a(data: String, type: com.quasavex.g.b_2) {
        listener.onScanned(arrayOf(kotlin.text.StringsKt.b(data).toString()))
    }

    /**
     * Codes are converted in their received order and delivered in one call. An empty dataArray
     * yields an empty array.
     */
    override fun a(dataArray: Array<String>, types: Array<com.quasavex.g.b_2>) {
        val result = arrayListOf<String>()
        dataArray.forEach{result.add(kotlin.text.StringsKt.b(it).toString())}
        listener.onScanned(result.toTypedArray())
    }

    /**
     * Decoding starts only on LicenseStatus_LicenseValid; a null or any other status reports
     * LicenseException.
     */
    override fun a(status: com.quasavex.f.b_2?) {
        if (status != null && status == com.quasavex.f.b_2.LicenseStatus_LicenseValid) {
            cortexDecoderLibrary.h()
            cortexDecoderLibrary.j()
        } else {
            listener.onError(LicenseException())
        }
    }

    /**
     * Runs from init, so getCameraPreview is usable right after construction. Both callback
     * interfaces are registered before any start call.
     */
    private fun initDecoder() {
        cortexDecoderLibrary = com.quasavex.c.a_2.a(context.applicationContext, "")
        cortexDecoderLibrary.a(this as com.quasavex.c.b_2)
        cortexDecoderLibrary.a(this as com.quasavex.f.a_2)
        cortexDecoderLibrary.a(com.quasavex.a.c_2.Focus_Auto)
        cortexDecoderLibrary.a(true)
        configureDecoder()
    }

    /**
     * Required by the callback interfaces; these events are ignored.
     */
    override fun a(state: Boolean) {

    }

    override fun a(progress: Int) {

    }

    override fun a(indices: IntArray?) {

    }

    private fun configureDecoder() {
        if (cortexDecoderLibrary.e()) {
            com.quasavex.g.a_2.t().apply {
                a(context.applicationContext, true)
                a(context.applicationContext, com.quasavex.g.a_2.u.DotCodePropertiesPolarity_Either) }
        }

    }

    /**
     * When e() is false the credentials are sent, which needs a connection; the outcome arrives
     * later in a(status). Offline, the listener gets OfflineException and nothing is sent.
     */
    private fun checkAndStart() {
        if (!cortexDecoderLibrary.e()) {
            if (!DeviceUtils.isNetworkConnected(context)) {
                listener.onError(OfflineException())
            } else {
                cortexDecoderLibrary.a(context.getString(R.string.cortex_sdk_customer_id))
                cortexDecoderLibrary.b(context.getString(R.string.cortex_sdk_key))
            }
        } else if (!cortexDecoderLibrary.d()) {
            startDecoder()
        } else {
            listener.onError(LicenseException())
        }
    }


    private fun startDecoder() {
        cortexDecoderLibrary.h()
        cortexDecoderLibrary.j()
    }
}
