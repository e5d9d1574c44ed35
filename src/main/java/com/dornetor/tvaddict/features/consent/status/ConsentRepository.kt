package com.dornetor.tvaddict.features.consent.status

import io.reactivex.Single

interface ConsentRepository {
    fun observeConsent(): f.a.k_2<PrivacyPolicyViewModel.Event>
    /**
     * Yields exactly one status or an error per subscription.
     */
    fun fetchConsent(): Single<ConsentStatus>
}
