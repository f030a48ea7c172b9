/*
 * Shows a swipeable carousel of decommission pages with tabs and a download button, once an
 * injected flow controller's view state says it should appear. onCreate injects dependencies,
 * wires the pager and button, then observes the view state on an IO thread and handles it on the
 * main thread. A state either reveals the content and marks it shown or finishes the activity, and
 * a stream error also finishes it. The carouselCompleted flag, taken from the state's isMandatory
 * value, decides whether a close toolbar appears and whether back presses are honoured.
 */
package com.landalia.mobile.tool_id_new.feature.decomission.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.landalia.mobile.myhiltitool.R
import com.landalia.mobile.tool_id_new.R.id as ViewIds
import com.landalia.mobile.tool_id_new.common.LandaliaApplication
import com.landalia.mobile.tool_id_new.common.analytics.AnalyticsReporter
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent
import com.landalia.mobile.tool_id_new.di.factory.ComponentProviders
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory
import com.landalia.mobile.tool_id_new.di.factory.ProviderModule
import com.landalia.mobile.tool_id_new.di.factory.ProvidersModule
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule
import com.landalia.mobile.tool_id_new.feature.decomission.ui.model.DecommissionViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DecommissionCarouselActivity : AppCompatActivity() {

    lateinit var analyticsService: AnalyticsReporter
    lateinit var flowController: DecommissionManager
    /**
     * Starts true, so back is ignored until a state arrives; handleState overwrites it, and while
     * it is true the toolbar stays hidden and onBackPressed does nothing.
     */
    private var carouselCompleted = true
    private var viewStateDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the subscription below, since analyticsService and
        // flowController are lateinit and throw if read first.
        ActivityComponent.builder()
            .applicationModule(ScreenModule(this))
            .networkModule(PresenterFactory())
            .uiModule(ProviderModule())
            .storageModule(ComponentProviders())
            .repositoryModule(ProvidersModule(this))
            .applicationComponent((application as LandaliaApplication).component)
            .build()
            .inject(this)

        setContentView(R.layout.activity_decommission_carousel)

        setupViewPager()
        setupButtons()

        // Kept so onDestroy can dispose it and stop further callbacks.
        viewStateDisposable = flowController.viewState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleState(it)
            }, {
                // Any stream error closes the screen instead of leaving the loading view up.
                finish()
            })
    }

    override fun onDestroy() {
        viewStateDisposable?.dispose()
        super.onDestroy()
    }

    private fun handleState(viewState: DecommissionViewState) {
        // Example: a mandatory state to show hides the toolbar and blocks back, a non-mandatory
        // one adds a close toolbar, and a state not to show finishes without marking anything.
        if (viewState.shouldShow()) {
            carouselCompleted = viewState.isMandatory

            if (!carouselCompleted) {
                setupToolbar()
            } else {
                findViewById<View>(ViewIds.toolbar)!!.visibility = View.GONE
            }

            findViewById<View>(ViewIds.loadingView)!!.visibility = View.GONE
            findViewById<RelativeLayout>(ViewIds.contentLayout)!!.visibility = View.VISIBLE

            // Marked only after the content is revealed, so a finished screen never records a
            // showing.
            flowController.markShown()

        } else {
            finish()
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)!!
        setSupportActionBar(toolbar)

        // The navigation icon becomes a close drawable and the title is cleared.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_close)
            setTitle("")
        }

        toolbar.setNavigationOnClickListener { it ->
            this@DecommissionCarouselActivity.handleNavigationClick(it)
        }
    }

    private fun handleNavigationClick(view: View) {
        // Closing goes through onBackPressed so the same flag check and close_carousel tracking
        // apply.
        onBackPressed()
    }

    private fun setupViewPager() {
        val adapter = DecommissionPagerAdapter(this, supportFragmentManager)
        val viewPager = findViewById<ViewPager>(ViewIds.viewPager)!!
        viewPager.adapter = adapter

        findViewById<TabLayout>(ViewIds.tabLayout)!!.apply {
            setupWithViewPager(viewPager, true)
        }
    }

    private fun setupButtons() {
        findViewById<Button>(ViewIds.downloadButton)!!.setOnClickListener { it -> handleDownloadClick(it) }
    }

    private fun handleDownloadClick(view: View) {
        trackEvent("decommission", "download_ontrack")
        // Opens the promoted app's store listing, with the intent pinned to the Play Store
        // package.
        val rateIntent = Intent(Intent.ACTION_VIEW)
        rateIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.landalia.mobile.ontrack3")
        rateIntent.setPackage("com.android.vending")
        startActivity(rateIntent)
    }

    override fun onBackPressed() {
        // When carouselCompleted is true the press is swallowed, so back cannot leave a mandatory
        // carousel.
        if (!carouselCompleted) {
            trackEvent("decommission", "close_carousel")
            super.onBackPressed()
        }
    }

    /**
     * Tracks an analytics event. The event is sent on the UI thread.
     * @param category The category for the event
     * @param action The action for the event
     */
    private fun trackEvent(category: String, action: String) {
        runOnUiThread { sendTrackEvent(category, action) }
    }

    private fun sendTrackEvent(category: String, action: String) {
        analyticsService.sendEvent(
            category,
            action,
            "",
            buildDimensions()
        )
    }

    private fun buildDimensions(): SparseArray<String> {
        val dimensions = SparseArray<String>()
        dimensions.put(21, "")
        return dimensions
    }

    companion object {}


}
