package com.dornetor.tvaddict.features.consent

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.features.consent.status.ConsentLevel
import com.dornetor.tvaddict.features.consent.status.ConsentRepository
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel.Status
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel.ViewState
import f.a.k_2
import f.a.x.f_2
import f.a.x.g_2
import f.a.x.i_2

class AdPersonalisationStream(
    private val consentRepository: ConsentRepository,
    private val schedulersProvider: SchedulerProvider,
) {

  fun observe(): k_2<AdPersonalisation> {
    val consentStream = consentRepository.observeConsent()
        .f()
    // markConsentShown runs only for LOADED states. The merge below still drops them, so they only
    // have this side effect.
    val loadedConsentStream = consentStream
        .a(i_2<ViewState> { it.status == Status.LOADED })
        .b(f_2<ViewState> { it.markConsentShown() })

    // Loaded states are only marked as shown; just closed or failed states are emitted.
    return k_2.a(loadedConsentStream, consentStream)
        .a(i_2<ViewState> { it.status == Status.CLOSED || it.status == Status.ERROR })
        .g(g_2<ViewState, AdPersonalisation> { it.toAdPersonalisation() })
        .a(schedulersProvider.mainThread())
  }

  /**
   * The paid check comes first, so a paid app ignores the level. Any level other than the two
   * named makes the mapping throw a Throwable.
   */
  private fun ViewState.toAdPersonalisation() =
      when {
        isPaidAppVersion -> AdPersonalisation.PAID_APP_VERSION
        level == ConsentLevel.PERSONALIZED -> AdPersonalisation.PERSONALISED
        level == ConsentLevel.NON_PERSONALIZED -> AdPersonalisation.NON_PERSONALISED
        else -> throw Throwable("Unknown status")
      }
}
