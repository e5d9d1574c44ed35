package com.dornetor.tvaddict.features.consent

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.features.consent.status.ConsentLevel
import com.dornetor.tvaddict.features.consent.status.ConsentRepository
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel.Status
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel.ViewState
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class AdPersonalisationStream(
    private val consentRepository: ConsentRepository,
    private val schedulersProvider: SchedulerProvider,
) {

  fun observe(): Observable<AdPersonalisation> {
    val consentStream = consentRepository.observeConsent()
        .share()
    // markConsentShown runs only for LOADED states. The merge below still drops them, so they only
    // have this side effect.
    val loadedConsentStream = consentStream
        .filter(Predicate<ViewState> { it.status == Status.LOADED })
        .doOnNext(Consumer<ViewState> { it.markConsentShown() })

    // Loaded states are only marked as shown; just closed or failed states are emitted.
    return Observable.merge(loadedConsentStream, consentStream)
        .filter(Predicate<ViewState> { it.status == Status.CLOSED || it.status == Status.ERROR })
        .map(Function<ViewState, AdPersonalisation> { it.toAdPersonalisation() })
        .observeOn(schedulersProvider.mainThread())
  }

  /**
   * The paid check comes first, so a paid app ignores the level. Any level other than the two
   * named maps to non-personalised ads.
   */
  private fun ViewState.toAdPersonalisation() =
      when {
        isPaidAppVersion -> AdPersonalisation.PAID_APP_VERSION
        level == ConsentLevel.PERSONALIZED -> AdPersonalisation.PERSONALISED
        level == ConsentLevel.NON_PERSONALIZED -> AdPersonalisation.NON_PERSONALISED
        else -> AdPersonalisation.NON_PERSONALISED
      }
}
