/*
 * Hosts the main screen, with its bottom navigation, a banner ad and the consent flow driven by
 * MainViewModel. renderState consumes the actions of each observed uiModel. A
 * ShowAdsActivityAction is pushed into adInformationSubject, whose subscription builds an ad
 * request and loads the banner. A ShowConsentAction opens the consent screen for a result. onStart
 * asks for consent, and returningFromConsent skips that request once when the screen comes back
 * from consent.
 */
package com.dornetor.tvaddict.features.newui.main.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.base.core.presentation.consume
import com.base.core.presentation.navigation.Navigation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.core.presentation.resumeStreamIfError
import com.dornetor.tvaddict.features.adconsent.presentation.ConsentActivity
import com.dornetor.tvaddict.ads.AdInformation
import com.dornetor.tvaddict.ads.AdLoader as AdRequestHelper
import com.dornetor.tvaddictfree2.R
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity3000 : AppCompatActivity() {

    private val activityViewModel: MainViewModel by viewModel()

    private val navigation: Navigation by inject()
    private val adRequestHelper: AdRequestHelper by inject()
    /**
     * Receives the banner's height plus its bottom margin, in pixels, once an ad loads; as a
     * BehaviorSubject it still hands the latest value to later subscribers.
     */
    private val adsSize: BehaviorSubject<Int> by inject("BEHAVIOUR_SUBJECT_ADS_HEIGHT")

    private val adInformationSubject: PublishSubject<AdInformation> = PublishSubject.create()

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Set just before the consent screen opens and cleared in the next onStart, so that start does
     * not request consent again.
     */
    private var returningFromConsent = false

    companion object Launcher {
        fun createIntent(activity: Activity) = Intent(activity, MainActivity3000::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the request code of the consent screen
        if (requestCode == 1) {
            activityViewModel.onConsentResult(resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_main_activity_3000)
        // Both calls name the same navigationHostFragment container, so the setup and later
        // selections act on one host.
        navigation.setupBottomNavigation(this, findViewById<BottomNavigationView>(ViewIds.mainActivity3000BottomNavView), R.id.navigationHostFragment)
        findViewById<BottomNavigationView>(ViewIds.mainActivity3000BottomNavView).setOnNavigationItemSelectedListener { navigation.onNavigationItemSelected(this, it, R.id.navigationHostFragment) }
        disposables.add(adInformationSubject
            .flatMapSingle { adInformation ->
                val request = adRequestHelper.createAdRequest(adInformation)
                request.resumeStreamIfError()
            }
            .subscribe {
                // Each new AdInformation sets a new listener and loads a fresh ad into the same
                // view.
                findViewById<AdView>(ViewIds.mainActivity3000AdView).apply {
                    // The banner shows, and the lists make room for it, only once an ad has loaded.
                    setAdListener(object : AdListener() {
                        override fun onAdLoaded() {
                    visibility = View.VISIBLE
                    val adViewLayoutParams = layoutParams as ConstraintLayout.LayoutParams
                    // Example: a 50 dp banner on a screen with density 2.0 gives 100 px; with a 16
                    // px bottom margin, 116 is emitted.
                    adsSize.onNext(AdSize.BANNER.getHeightInPixels(this@MainActivity3000) + adViewLayoutParams.bottomMargin)
                        }
                    })
                    loadAd(it)
                }
            }
        )
        activityViewModel.uiModel.observe(this, Observer { renderState(it) })
    }

    override fun onDestroy() {
        // Clearing the disposables ends the ad subscription, so it no longer reaches this
        // activity's views after destroy.
        disposables.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Consent is requested on every start, except a return from the consent screen.
        if (returningFromConsent) {
            returningFromConsent = false
        } else {
            activityViewModel.requestConsent()
        }
    }

    private fun renderState(uiModel: MainUiModel) {
        uiModel.actions.consume {
            when (it) {
                is ShowAdsActivityAction -> {
                    adInformationSubject.onNext(it.adInformation)
                }
                is ShowConsentAction -> {
                    returningFromConsent = true
                    // Request code 1 matches the check in onActivityResult, which passes the
                    // result code on to the view model.
                    startActivityForResult(ConsentActivity.createIntent(this), 1)
                }
            }
        }
    }
}
