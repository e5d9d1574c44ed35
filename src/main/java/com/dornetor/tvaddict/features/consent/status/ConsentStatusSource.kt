/*
 * Source contract that emits one ConsentStatus or an error per subscription.
 */
package com.dornetor.tvaddict.features.consent.status

import io.reactivex.Single

interface ConsentStatusSource {
    fun fetchStatus(): Single<ConsentStatus>
}
