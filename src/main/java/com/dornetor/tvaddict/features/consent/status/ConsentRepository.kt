/*
 * Contract exposing a view-state stream and a one-shot consent status fetch.
 */
package com.dornetor.tvaddict.features.consent.status

import io.reactivex.Single

interface ConsentRepository {
    fun observeConsent(): io.reactivex.Observable<PrivacyPolicyViewModel.ViewState>
    fun fetchConsent(): Single<ConsentStatus>
}
