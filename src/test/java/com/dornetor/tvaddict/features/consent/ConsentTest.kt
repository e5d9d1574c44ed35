/*
 * Tests the consent logic below the screens, with the real objects wired by hand through the same
 * factories the app graph uses. statusSource feeds the PrivacyPolicyViewModel and then
 * consentFetcher; observeConsentRequired combines that fetcher with the stored preference, and
 * consentAcceptor and resetConsent write the preference. The first tests set the real
 * ConsentInformation status. The personalisation tests swap in closedForm as the repository, so
 * ConsentManagerFactory's mapping from form status, level and paid flag to AdPersonalisation is
 * checked on its own. Answers arrive on the main looper, so every read goes through awaitOnMain.
 */
package com.dornetor.tvaddict.features.consent

import app.scheduler.DefaultSchedulerProvider
import com.dornetor.tvaddict.features.consent.status.ConsentLevel
import com.dornetor.tvaddict.features.consent.status.ConsentRepository
import com.dornetor.tvaddict.features.consent.status.PrivacyManagerFactory
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel.Status
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel.ViewState
import com.dornetor.tvaddict.features.consent.status.PrivacyPreferencesFactory
import com.dornetor.tvaddict.features.consent.status.PrivacyRepositoryFactory
import com.dornetor.tvaddict.features.home.consent.HomeDataSourceFactory
import com.dornetor.tvaddict.features.home.consent.HomeRepositoryFactory
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import io.reactivex.Observable
import io.reactivex.Single
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.ads.consent.ConsentStatus as GoogleConsentStatus

/** Consent: whether it is required, storing and resetting the choice, and the ad personalisation. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    private val context = RuntimeEnvironment.getApplication()
    private val privacyPolicyUrl = URL("https://example.com/privacy")
    private val prefs = SharedPrefsStore(context)
    private val schedulers = DefaultSchedulerProvider()

    // Wired as the app graph (AppComponentImpl) and the consent screen's module wire them.
    private val statusSource = PrivacyRepositoryFactory.create(
        PrivacyManagerFactory.create({ context }, PrivacyPreferencesFactory.getInstance())).get()
    /**
     * This one instance is passed to consentFetcher through a lambda, so the fetcher and the tests
     * work on the same view model.
     */
    private val consentRepository: ConsentRepository =
        PrivacyPolicyViewModel(context, privacyPolicyUrl, PrivacyPreferencesFactory.newPreferences(), statusSource)
    /**
     * consentFetcher is a provider, and consentFetcherMapsTheGoogleStatus calls get() on it to
     * obtain the fetcher itself.
     */
    private val consentFetcher = PrivacyPolicyFactory.create({ consentRepository }, { schedulers })
    /**
     * It receives both the preference store and the fetcher, so either the stored choice or a
     * known status can end the requirement, as the first two tests show.
     */
    private val observeConsentRequired = HomeRepositoryFactory.create({ prefs }, consentFetcher).get()
    private val consentAcceptor = PrivacyDataStoreFactory.create { prefs }.get()
    private val resetConsent = HomeDataSourceFactory.create { prefs }.get()

    private fun storedGoogleStatus(status: GoogleConsentStatus) =
        ConsentInformation.getInstance(context).setConsentStatus(status)

    private fun consentRequired(): Boolean =
        awaitOnMain(observeConsentRequired.observeConsentRequired().test()).assertNoErrors().values().single()

    @Test
    fun consentIsRequiredWhileUnknownAndNoChoiceStored_thenStoredChoiceEndsItAndResetBringsItBack() {
        // With the status UNKNOWN, the stored preference alone decides; the next test shows that
        // NON_PERSONALIZED or PERSONALIZED ends the requirement by itself.
        storedGoogleStatus(GoogleConsentStatus.UNKNOWN)
        assertTrue(consentRequired())

        // acceptConsent completes within test() without any looper step, so hasUserConsent is
        // already true on the next line.
        consentAcceptor.acceptConsent().test().assertComplete()
        assertTrue(prefs.hasUserConsent())
        assertEquals(false, consentRequired())

        // Resetting only clears the preference; the status is still UNKNOWN, so the requirement
        // comes back.
        resetConsent.resetConsent().test().assertComplete()
        assertEquals(false, prefs.hasUserConsent())
        assertTrue(consentRequired())
    }

    @Test
    fun consentIsNotRequiredOnceGoogleKnowsTheStatus() {
        storedGoogleStatus(GoogleConsentStatus.NON_PERSONALIZED)
        assertEquals(false, consentRequired())
        storedGoogleStatus(GoogleConsentStatus.PERSONALIZED)
        assertEquals(false, consentRequired())
    }

    @Test
    fun consentFetcherMapsTheGoogleStatus() {
        storedGoogleStatus(GoogleConsentStatus.PERSONALIZED)
        // The fetched status carries the level mapped from the stored status, here PERSONALIZED to
        // PERSONALIZED.
        val status = awaitOnMain(consentFetcher.get().loadConsent().test()).values().single()
        assertEquals(ConsentLevel.PERSONALIZED, status.status)
    }

    private fun personalisationOf(status: Status, level: ConsentLevel, paid: Boolean) =
        awaitOnMain(ConsentManagerFactory.create({ closedForm(status, level, paid) }, { schedulers }).get()
            .observe().test())

    /**
     * fetchConsent never answers, so the outcome can only come from the single ViewState that
     * observeConsent emits.
     */
    private fun closedForm(status: Status, level: ConsentLevel, paid: Boolean) = object : ConsentRepository {
        override fun observeConsent() =
            Observable.just(ViewState(status, level, paid, ConsentForm.Builder(context, privacyPolicyUrl).build()))
        override fun fetchConsent() = Single.never<com.dornetor.tvaddict.features.consent.status.ConsentStatus>()
    }

    @Test
    fun paidVersionChoiceOutranksConsent() {
        // The paid flag wins at every level, so PERSONALIZED and UNKNOWN both give
        // PAID_APP_VERSION; without the flag, the level decides.
        personalisationOf(Status.CLOSED, ConsentLevel.PERSONALIZED, paid = true).assertValue(AdPersonalisation.PAID_APP_VERSION)
        personalisationOf(Status.CLOSED, ConsentLevel.UNKNOWN, paid = true).assertValue(AdPersonalisation.PAID_APP_VERSION)
        personalisationOf(Status.CLOSED, ConsentLevel.PERSONALIZED, paid = false).assertValue(AdPersonalisation.PERSONALISED)
        personalisationOf(Status.CLOSED, ConsentLevel.NON_PERSONALIZED, paid = false).assertValue(AdPersonalisation.NON_PERSONALISED)
    }

    @Test
    fun formErrorWithoutALevelGivesNonPersonalisedAds() {
        // With status ERROR and level UNKNOWN, the mapping falls back to NON_PERSONALISED.
        personalisationOf(Status.ERROR, ConsentLevel.UNKNOWN, paid = false).assertValue(AdPersonalisation.NON_PERSONALISED)
    }
}
