/*
 * Hosts the DMC scanning screen: the decoder's camera preview is placed in the layout and scanning
 * is driven through ScanManager. Scanning starts on resume or when the session is prepared, unless
 * a dialog is showing, and stops on stop. A scanned code stops decoding. The code is then sent to
 * the presenter when online, or reported offline. The presenter answers with
 * showErrorDialog(scanInfo), which opens the tool dashboard, or with showError, which shows a
 * snackbar. Most error snackbars restart scanning once dismissed, and repeated failures show a
 * help dialog instead. scannedCode carries the last code into every analytics event.
 */
package com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.R.id as ViewIds
import com.landalia.mobile.tool_id_new.base.BaseActivity
import com.landalia.mobile.tool_id_new.common.DeviceUtils
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.ScanManager
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.model.ScanInfo
import com.landalia.mobile.tool_id_new.feature.dmcscan.scaninstructions.ui.DMCScanInstructionsActivity
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity

class DMCScanActivity : BaseActivity(), ScanManager.Listener, ScanContract.View2 {


    /**
     * Both fields are filled by inject in emptyExtras, which must run before either is used.
     */
    lateinit var presenter: ScanContract.Presenter
    lateinit var scanManager: ScanManager

    private lateinit var cameraPreview: View
    private var optionsMenu: Menu? = null
    /**
     * Starts empty and holds the last code from onScanned; every later analytics event and the
     * not-registered message reuse it.
     */
    private var scannedCode: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: it injects presenter and scanManager and sets the layout that the
        // following lines rely on.
        emptyExtras()
        this.sendScreenName("Scan DMC Screen")
        // On a first scan the instructions open over this screen, and the presenter is told at
        // once that they were shown.
        if(presenter.isFirstTimeScan()){
            openInstructions()
            presenter.markFirstTimeScanShown()
        }
    }

    override fun showError(type: Int, code: Int) {
        // Decoding stays stopped until a snackbar dismissal or the help dialog's negative button
        // restarts it.
        scanManager.stopDecoding()
        runOnUiThread {
            findViewById<View>(ViewIds.scan_progress)!!.visibility = View.GONE
        }
        sendEventWithValue(
            "identification",
            "scan_dmc_failed",
            scannedCode + "|invalid_code"
        )
        // For the repeated-failure code the snackbar has isError false, so its dismissal does not
        // restart scanning and the dialog decides instead; any other code restarts scanning once
        // the snackbar goes away.
        if (code == CODE_FAIL_CONSECUTIVES) {
            showSnackbar(String.format(getString(R.string.scan_anchor_error_not_registered), scannedCode), false)
            showConsecutiveErrorDialog()
        } else {
            showSnackbar(String.format(getString(R.string.scan_anchor_error_not_registered), scannedCode), true)
        }
    }

    private fun showSnackbar(s: String, isError: Boolean) {
        val snackbar: Snackbar = Snackbar.make(findViewById<CoordinatorLayout>(ViewIds.scan_coordinator_layout)!!, s, Snackbar.LENGTH_LONG)
        // onDismissed fires for every dismissal, whether timeout, swipe or replacement, so an
        // error snackbar always restarts scanning.
        if (isError) {
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    super.onDismissed(snackbar, event)
                    scanManager.startOnMainThread()
                }
            })
        }
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this@DMCScanActivity, R.color.warm_concrete_40))
        // Styles the text through Material's own snackbar_text view inside the snackbar layout.
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(ContextCompat.getColor(this@DMCScanActivity, R.color.grey))
        textView.setTypeface(null, Typeface.BOLD)
        snackbar.show()
    }

    override fun onError(throwable: Throwable) {
        scanManager.stopDecoding()
        // Each branch shows a snackbar that does not restart scanning on dismissal; the license
        // branch sends no analytics event.
        if (throwable is ScanManager.OfflineException) {
            sendEventWithValue(
                "identification",
                "scan_dmc_failed",
                scannedCode + "|no_internet"
            )
            showSnackbar(getString(R.string.connection_error_message), false)
            sessionTracker?.onEvent(8)
        } else if (throwable is ScanManager.LicenseException) {
            showSnackbar(getString(R.string.error_general_msg), false)
        } else {
            sendEventWithValue(
                "identification",
                "scan_dmc_failed",
                scannedCode + "|invalid_code"
            )
            showSnackbar(getString(R.string.error_general_msg), false)
        }
    }

    override fun onResume() {
        super.onResume()
        // While a dialog is up scanning is left stopped, and the dialog's buttons decide what
        // happens next.
        if (!DialogUtils.isDialogShowing()) {
            scanManager.startOnMainThread()
            presenter.onDataLoaded()
        }
    }

    override fun onStop() {
        super.onStop()
        // The torch is switched off before the camera closes, so it does not stay lit after the
        // screen stops.
        stopScanning()
    }

    private fun stopScanning() {
        turnOffFlash()
        scanManager.stopDecoding()
    }

    private fun turnOffFlash() {
        if (scanManager.isTorchOn()) {
            // Routes through onOptionsItemSelected, whose last branch toggles the torch and
            // rebuilds the menu icon; while optionsMenu is null the call is skipped.
            optionsMenu?.performIdentifierAction(R.id.action_toggle_flash, 0)
        }
    }

    override fun dismissDialog() {

    }

    override fun getContext(): Context {
        return this@DMCScanActivity
    }

    override fun onSessionPrepared() {
        // Same guard as onResume, so a showing dialog keeps scanning stopped.
        if (!DialogUtils.isDialogShowing()) {
            scanManager.startOnMainThread()
        }
    }

    fun emptyExtras() {
        buildActivityComponent().applicationModule(ScreenModule(this)).build().inject(this)
        setContentView(R.layout.activity_dmcscan)
        applyToolbarWithSubtitle(findViewById<Toolbar>(ViewIds.toolbar)!!, true, "", "")
        cameraPreview = scanManager.getCameraPreview()
        // addView throws if the view already has a parent, so the preview is first removed from
        // any earlier one.
        if (cameraPreview.parent != null) { // Detach the preview from its current parent:
            val currentParent = cameraPreview.parent as ViewGroup
            currentParent.removeView(cameraPreview)
        }
        val container: ConstraintLayout = findViewById<ConstraintLayout>(ViewIds.camera_container)!!
        // Index 0 puts the preview first in drawing order, beneath the container's other children.
        container.addView(cameraPreview, 0)
    }

    override fun showErrorDialog(error: ToolCredentials?) {
        DialogUtils.showDialog(this, error)
    }

    override fun showErrorDialog(scanInfo: ScanInfo) {
        // Success path: logs the event with the scanned code and opens the tool dashboard with the
        // scan details and that code.
        sendEventWithValue("identification", "scan_dmc_success", scannedCode)
        ToolDashboardActivity.startWithToolDetails(
              this, scanInfo.toolName, scanInfo.serialNo, scanInfo.materialNo  ,   scanInfo.imageUrl, scanInfo.itemName
            ,   scanInfo.productChapter,scanInfo.batchNo,scannedCode)
        runOnUiThread {
            findViewById<View>(ViewIds.scan_progress)!!.visibility = View.GONE
        }
    }

    override fun onScanned(scannedString: Array<String>) {
        // Only the first code is used, and an empty array makes first() throw. Decoding stops so
        // that this code is handled alone.
        scannedCode = scannedString.first()
        scanManager.stopDecoding()
        if (DeviceUtils.isNetworkConnected(this)) {
            // runOnUiThread keeps the view change on the main thread whichever thread delivers the
            // scan.
            runOnUiThread {
                findViewById<View>(ViewIds.scan_progress)!!.visibility = View.VISIBLE
            }
            presenter.onCodeScanned(scannedCode)
        } else {
            sendEventWithValue(
                "identification",
                "scan_dmc_failed",
                scannedCode + "|no_internet"
            )
            // Unlike the offline branch in onError, this snackbar restarts scanning when
            // dismissed.
            showSnackbar(getString(R.string.connection_error_message), true)
            sessionTracker?.onEvent(8)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == R.id.action_info) {
            sendEvent("identification", "initiate_scan_dmc_instruction")
            openInstructions()
        } else {
            scanManager.toggleTorch()
            invalidateOptionsMenu()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.dmc_scan_toolbar_menu, menu)
        optionsMenu = menu
        // Only the on icon is set here; otherwise the icon from the menu resource stays.
        if (scanManager.isTorchOn() && menu != null) {
            val item = menu.findItem(R.id.action_toggle_flash)
            item?.setIcon(R.drawable.ic_torchlight_on)
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun showConsecutiveErrorDialog() {
         DialogUtils.showDialog(this,
            ToolCredentials("", getString(R.string.scan_anchor_consecutive_error_help_message), getString(R.string.scan_anchor_consecutive_error_help_dialog_positive_text), getString(R.string.btn_negative_permission_dialog)),
            { _: DialogInterface ->
              openInstructions()
            },
            { d: DialogInterface ->
                d.dismiss()
                // The negative button restarts scanning and the presenter's data step as onResume
                // does; the positive button opens the instructions and leaves scanning stopped.
                scanManager.startOnMainThread()
                presenter.onDataLoaded()
            })
    }

    private fun openInstructions() {
        val intent = Intent(this, DMCScanInstructionsActivity::class.java)
        startActivity(intent)
    }


    companion object {
        /**
         * showError compares its code with this value to choose the help dialog over a restarting
         * snackbar.
         */
        private const val CODE_FAIL_CONSECUTIVES = 202
    }
}
