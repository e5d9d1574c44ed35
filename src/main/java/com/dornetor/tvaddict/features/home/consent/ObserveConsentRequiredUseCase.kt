package com.dornetor.tvaddict.features.home.consent

import com.dornetor.tvaddict.features.consent.status.ConsentLevel
import com.dornetor.tvaddict.features.consent.ConsentFetcher
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import io.reactivex.Single

class ObserveConsentRequiredUseCase(private val localStorage: AppPreferences,
                                    private val getConsentStatusUseCase: ConsentFetcher) {

    // Consent is required while its status is unknown and the user has not chosen yet
    fun observeConsentRequired(): Single<Boolean>{
        return getConsentStatusUseCase.loadConsent()
                .map { it.status == ConsentLevel.UNKNOWN }
                .map { it && !localStorage.hasUserConsent() }
    }
}
