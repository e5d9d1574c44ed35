/*
 * Constructs an ObserveConsentRequiredUseCase on every invocation from an AppPreferences and a
 * ConsentFetcher, both looked up through koinContext with a class-keyed d_2 request and cast to
 * the expected type.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddict.features.consent.ConsentFetcher
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase

internal class HomeViewModelDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> ObserveConsentRequiredUseCase {
    override fun invoke(it: n.b.c.e.a_2): ObserveConsentRequiredUseCase {
        // A failed cast on either lookup aborts construction before the use case exists.
        return ObserveConsentRequiredUseCase(
            localStorage = koinContext.c().a().a(n.b.c.d.d_2("", AppPreferences::class, null, n.b.c.e.b_2.a()))  as AppPreferences,
            getConsentStatusUseCase = koinContext.c().a().a(n.b.c.d.d_2("", ConsentFetcher::class, null, n.b.c.e.b_2.a()))  as ConsentFetcher
        )
    }


}
