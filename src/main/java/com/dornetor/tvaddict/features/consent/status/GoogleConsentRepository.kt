/*
 * Fetches the user's ad consent status from the Google consent SDK and turns it into the app's
 * ConsentStatus. fetchStatus gets the ConsentInformation instance and wraps the SDK's
 * callback-based update request in a Single. It then passes the SDK status through
 * GoogleConsentStatusMapper. Nothing runs until the Single is subscribed.
 */
package com.dornetor.tvaddict.features.consent.status

import android.content.Context
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import io.reactivex.Single
import com.google.ads.consent.ConsentStatus as GoogleConsentStatus

class GoogleConsentRepository(private val context: Context, private val googleConsentStatusToConsentStatusMapper: GoogleConsentStatusMapper) : ConsentStatusSource {

    override fun fetchStatus(): Single<ConsentStatus> {
        // Starting from Single.just and looking up the instance inside map delays the
        // ConsentInformation lookup until subscription.
        return Single.just(context).map { ConsentInformation.getInstance(context) }
            .flatMap { consentInformation ->
                Single.create<GoogleConsentStatus> { emitter ->
                    consentInformation.requestConsentInfoUpdate(listOf(PUBLISHER_ID).toTypedArray(), object : ConsentInfoUpdateListener {
                        // Single.create bridges the listener, so the SDK's success callback
                        // becomes the single emitted value.
                        override fun onConsentInfoUpdated(consentStatus: GoogleConsentStatus) {
                            emitter.onSuccess(consentStatus)
                        }

                        override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                            // A failure reaches subscribers as a plain Exception carrying the
                            // SDK's text, so they must handle onError.
                            emitter.onError(Exception(errorDescription))
                        }
                    })
                }
            }
            .map { googleConsentStatusToConsentStatusMapper.map(it) }
    }

    companion object {
        private const val PUBLISHER_ID = "pub-0000000000000000"
    }
}
