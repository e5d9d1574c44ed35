package com.dornetor.tvaddict.features.consent

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.features.consent.status.ConsentRepository
import com.dornetor.tvaddict.features.consent.status.ConsentState
import f.a.q

/**
 * Takes its schedulers from the injected SchedulerProvider, so tests can supply their own instead
 * of fixed ones.
 */
class ConsentFetcher(
    private val consentRepository: ConsentRepository,
    private val schedulersProvider: SchedulerProvider,
) {

  fun loadConsent(): q<ConsentState> =
      consentRepository.getConsent()
          .b(schedulersProvider.io())
          .a(schedulersProvider.mainThread())
}
