/*
 * Wraps the consent SDK's callback form in an RxJava stream. observeConsent creates the form
 * inside Observable.create, and the listener turns each SDK callback into a ViewState. The caller
 * shows the form through markConsentShown once a LOADED state arrives. fetchConsent reads the
 * stored status without touching any form.
 */
package com.dornetor.tvaddict.features.consent.status

import android.content.Context
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import io.reactivex.Observable
import io.reactivex.Single
import java.net.URL
import com.google.ads.consent.ConsentStatus as GoogleConsentStatus

/**
 * The Google consent form: personalised ads, non-personalised ads or the paid (ad-free) version,
 * with the privacy policy at [privacyPolicyUrl]. Each subscription to [observeConsent] loads a new
 * form and reports its states; the current status comes from [consentStatusSource].
 */
class PrivacyPolicyViewModel(
    private val context: Context,
    private val privacyPolicyUrl: URL,
    private val consentStatusMapper: GoogleConsentStatusMapper,
    private val consentStatusSource: ConsentStatusSource,
) : ConsentRepository {

    enum class Status { LOADED, CLOSED, ERROR }

    /**
     * A state of one form. [level] and [isPaidAppVersion] are the user's choice once the form is
     * CLOSED; markConsentShown shows a LOADED form.
     */
    class ViewState(
        val status: Status,
        val level: ConsentLevel,
        val isPaidAppVersion: Boolean,
        private val form: ConsentForm,
    ) {
        fun markConsentShown() = form.show()

        override fun toString() = "ViewState(status=$status, level=$level, isPaidAppVersion=$isPaidAppVersion)"
    }

    override fun observeConsent(): Observable<ViewState> = Observable.create { emitter ->
        lateinit var form: ConsentForm
        // The listener refers to form before build returns, which lateinit allows; the callbacks
        // only fire after load() below, and by then form is assigned.
        form = ConsentForm.Builder(context, privacyPolicyUrl)
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    emitter.onNext(ViewState(Status.LOADED, ConsentLevel.UNKNOWN, false, form))
                }

                override fun onConsentFormClosed(consentStatus: GoogleConsentStatus, userPrefersAdFree: Boolean) {
                    // Only the status field of the mapper's result is kept, and userPrefersAdFree
                    // becomes isPaidAppVersion.
                    emitter.onNext(ViewState(Status.CLOSED, consentStatusMapper.map(consentStatus).status, userPrefersAdFree, form))
                }

                override fun onConsentFormError(reason: String) {
                    // A failure arrives as an ERROR item, not through onError, and the emitter is
                    // never completed. Subscribers must therefore check status and dispose of the
                    // stream themselves.
                    emitter.onNext(ViewState(Status.ERROR, ConsentLevel.UNKNOWN, false, form))
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .withAdFreeOption()
            .build()
        form.load()
    }

    override fun fetchConsent(): Single<ConsentStatus> = consentStatusSource.fetchStatus()
}
