/*
 * Wraps the repository's consent fetch so that the work subscribes on the io scheduler and the
 * ConsentStatus result arrives on the main thread.
 */
package com.dornetor.tvaddict.features.consent

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.features.consent.status.ConsentRepository
import com.dornetor.tvaddict.features.consent.status.ConsentStatus
import io.reactivex.Single

class ConsentFetcher(
    private val consentRepository: ConsentRepository,
    private val schedulersProvider: SchedulerProvider,
) {

  fun loadConsent(): Single<ConsentStatus> =
      consentRepository.fetchConsent()
          .subscribeOn(schedulersProvider.io())
          .observeOn(schedulersProvider.mainThread())
}
