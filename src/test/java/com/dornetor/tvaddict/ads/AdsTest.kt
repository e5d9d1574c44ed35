/*
 * Robolectric tests of the ad code: initialisation logging, request extras chosen by the stored
 * consent, and loads that end with no fill. Each test instance starts Koin with homeModule plus
 * bindings for Resources, the consent mapper and ConsentStatusSource, and koinGet resolves types
 * from that graph by class. Tests set a consent status, build ad information and a request on the
 * main thread through awaitOnMain, then search the request's string form.
 */
package com.dornetor.tvaddict.ads

import android.content.Context
import android.content.res.Resources
import android.os.Looper
import com.dornetor.tvaddict.features.consent.awaitOnMain
import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource
import com.dornetor.tvaddict.features.consent.status.GoogleConsentRepository
import com.dornetor.tvaddict.features.consent.status.GoogleConsentStatusMapper
import com.dornetor.tvaddict.features.consent.status.PrivacyManagerFactory
import com.dornetor.tvaddict.features.consent.status.PrivacyPreferencesFactory
import com.dornetor.tvaddict.features.consent.status.PrivacyRepositoryFactory
import com.dornetor.tvaddictfree2.R
import com.google.ads.consent.ConsentInformation
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.startKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.google.ads.consent.ConsentStatus as GoogleConsentStatus

/** Ads: initialisation, the ad request's consent extras, and loads that fail quietly (no ad is served). */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * JUnit makes a new instance for each test method, so this runs before every test.
     */
    init {
        // homeModule, with the bindings the app's Koin graph gives it (features/di AppKoinModule).
        context.startKoin(context, listOf(homeModule, module {
            factory<Resources> { get<Context>().resources }
            factory { GoogleConsentStatusMapper() }
            factory<ConsentStatusSource> { GoogleConsentRepository(get(), get()) }
        }))
    }

    /**
     * Reads the globally started Koin's registry directly, asking for T by its class with no
     * parameters.
     */
    private inline fun <reified T : Any> koinGet(): T =
        StandAloneContext.getKoin().instanceRegistry.resolve(InstanceRequest("", T::class, null, emptyParameterDefinition()))

    /**
     * Requests built after this call reflect the status set here, as the tests assert.
     */
    private fun storedGoogleStatus(status: GoogleConsentStatus) =
        ConsentInformation.getInstance(context).setConsentStatus(status)

    private fun bannerInformation(): AdInformation =
        koinGet<AdSource>().getAdInformation(AdSource.AdFormat.BANNER).blockingFirst()

    /**
     * single() throws unless exactly one request is emitted; the tests search its toString form
     * for extras.
     */
    private fun adRequest(): String =
        awaitOnMain(koinGet<AdLoader>().createAdRequest(bannerInformation()).test()).assertNoErrors().values().single().toString()

    @Test
    fun adRequestIsNonPersonalisedUnlessConsentIsPersonalised() {
        // UNKNOWN and NON_PERSONALIZED both yield npa=1, so only PERSONALIZED drops it.
        storedGoogleStatus(GoogleConsentStatus.UNKNOWN)
        assertTrue(adRequest().contains("npa=1"))
        storedGoogleStatus(GoogleConsentStatus.NON_PERSONALIZED)
        assertTrue(adRequest().contains("npa=1"))
        storedGoogleStatus(GoogleConsentStatus.PERSONALIZED)
        val personalised = adRequest()
        // Personalised consent leaves no npa key at all, rather than npa=0, and the request
        // carries a fixed identifier string instead.
        assertFalse(personalised.contains("npa"))
        assertTrue(personalised.contains("67D4513E45A209D1E2EDB8DCD8375584"))
    }

    @Test
    fun adRequestThroughTheDaggerFactoriesCarriesTheirTestDevices() {
        storedGoogleStatus(GoogleConsentStatus.UNKNOWN)
        // Here the objects come from the provider and factory methods rather than from Koin, with
        // the privacy chain assembled by hand.
        val adSource = AdSourceProvider.provideAdSource(context, AdInitializerProvider.provideAdInitializer(context))
        val adLoader = AdMobLoaderFactory.create(PrivacyRepositoryFactory.create(
            PrivacyManagerFactory.create({ context }, PrivacyPreferencesFactory.getInstance()))).get()
        val information = adSource.getAdInformation(AdSource.AdFormat.INTERSTITIAL).blockingFirst()
        assertEquals(context.getString(R.string.admob_interstitial_id), information.adId)
        val request = awaitOnMain(adLoader.createAdRequest(information).test()).values().single().toString()
        // This wiring's request carries its own fixed identifier string, and with UNKNOWN consent
        // it still has npa=1.
        assertTrue(request.contains("67DF8C602575F44A7B2666C032FD33F7") && request.contains("npa=1"))
    }

    @Test
    fun adsInitialiseWithTheAppId() {
        // Clears earlier log lines so that only this test's logging is searched.
        ShadowLog.clear()
        // Resolving AdSource alone must log the initialisation under the Ads tag; the instance
        // itself is unused.
        koinGet<AdSource>()
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg.contains("MobileAds.initialize " + context.getString(R.string.admob_id)) })
    }

    @Test
    fun bannerAndInterstitialLoadsFailQuietly() {
        storedGoogleStatus(GoogleConsentStatus.UNKNOWN)
        val adSource = koinGet<AdSource>()
        val banner = bannerInformation()
        assertEquals(context.getString(R.string.admob_banner_id), banner.adId)

        // Stays -1 if the listener is never called, which then fails the NO_FILL check.
        var failure = -1
        AdView(context).apply {
            setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) { failure = errorCode }
            })
            loadAd(awaitOnMain(koinGet<AdLoader>().createAdRequest(banner).test()).values().single())
        }
        // Runs the queued main-thread work so the listener can have run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Under Robolectric nothing is served, so the load reports ERROR_CODE_NO_FILL.
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, failure)
        adSource.errorMessage(failure).test().assertValue("ERROR_CODE_NO_FILL")

        val interstitialInformation = adSource.getAdInformation(AdSource.AdFormat.INTERSTITIAL).blockingFirst()
        // createInterstitial also needs a context, and it must emit exactly one ad without an
        // error.
        val interstitial = awaitOnMain(koinGet<AdLoader>().createInterstitial(interstitialInformation, context).test())
            .assertNoErrors().values().single()
        assertFalse(interstitial.isLoaded)
    }
}
