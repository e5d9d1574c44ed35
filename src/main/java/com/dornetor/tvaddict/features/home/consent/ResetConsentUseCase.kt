/*
 * Clears the stored user consent flag; the write happens only when the returned Completable is
 * subscribed.
 */
package com.dornetor.tvaddict.features.home.consent

import com.dornetor.tvaddict.logging.prefs.AppPreferences
import io.reactivex.Completable

class ResetConsentUseCase(private val localStorage: AppPreferences) {

    fun resetConsent(): Completable {
        return Completable.fromAction {
            localStorage.setUserConsent(false)
        }
    }

}
