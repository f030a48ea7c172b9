/*
 * Shows the scan instructions layout under a toolbar titled from a string resource, with the
 * toolbar's home item and an OK button as the two ways to leave.
 */
package com.landalia.mobile.tool_id_new.feature.dmcscan.scaninstructions.ui

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.R.id as ViewIds
import com.landalia.mobile.tool_id_new.base.BaseActivity

class DMCScanInstructionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmcscan_instructions)

        val layoutToolbar =
            findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.layout_toolbar)!!
        applyToolbar(layoutToolbar, true, getString(R.string.scan_instruction_title))

        // OK calls finish directly, so it skips the back-press handling that the toolbar's home
        // item goes through in onOptionsItemSelected.
        findViewById<Button>(ViewIds.btn_scan_instruction_ok)!!.setOnClickListener {
            finish()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) { // back button
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
