/*
 * Turns the Google SDK consent status into the app's ConsentStatus, matching each value to the
 * level with the same name.
 */
package com.dornetor.tvaddict.features.consent.status

import com.google.ads.consent.ConsentStatus as GoogleConsentStatus

class GoogleConsentStatusMapper {
    fun map(consentStatus: GoogleConsentStatus): ConsentStatus {
        // Any SDK value other than these three throws, and inside GoogleConsentRepository's map
        // that fails the Single.
        val level = when(consentStatus) {
            GoogleConsentStatus.PERSONALIZED -> ConsentLevel.PERSONALIZED
            GoogleConsentStatus.NON_PERSONALIZED -> ConsentLevel.NON_PERSONALIZED
            GoogleConsentStatus.UNKNOWN -> ConsentLevel.UNKNOWN
            else -> throw Exception("Unknown Google Consent Status")
        }

        return ConsentStatus(level)
    }
}
