/*
 * Drives the main screen's ad and consent flow by turning incoming events into reducers. Idle
 * events fetch banner ad information and push a success or failure reducer. Empty events run the
 * consent-required check and push its result. The public callbacks push their reducers straight
 * onto the same reducers stream.
 */
package com.dornetor.tvaddict.features.newui.main.presentation

import app.base.core.logging.ClientApiContract
import app.base.core.presentation.BasePresenter
import app.base.core.presentation.Event
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.core.presentation.resumeStreamIfError
import com.dornetor.tvaddict.ads.AdSource
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class MainPresenter(
    logger: ClientApiContract,
    schedulersProvider: SchedulerProvider,
    adsService: AdSource,
    shouldGetUserConsentUseCase: ObserveConsentRequiredUseCase,
) : BasePresenter<MainUiModel>(MainUiModel(), logger, schedulersProvider) {

    /**
     * Matches only events equal to IdleMainEvent, which start the banner ad request.
     */
    object ConsentIdleFilter : Predicate<Event> {
        override fun test(it: Event) = it == IdleMainEvent
    }

    /**
     * Matches only events equal to EmptyMainEvent, which start the consent check.
     */
    object ConsentCheckFilter : Predicate<Event> {
        override fun test(it: Event) = it == EmptyMainEvent
    }

    inner class ConsentCheckMapper constructor(
        private val shouldGetUserConsentUseCase: ObserveConsentRequiredUseCase,
        private val logger: ClientApiContract,
    ) : Function<Event, Single<Boolean>> {

        // Errors are logged on behalf of the presenter
        inner class ConsentErrorLogger constructor() : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                // Logs with the outer presenter as the source, not the mapper or the logger
                // instance.
                logger.e(this@MainPresenter, throwable)
            }
        }

        /**
         * Maps any empty event to the consent-required check and ignores the event itself; errors
         * are logged before resumeStreamIfError is applied.
         */
        override fun apply(arg: Event): Single<Boolean> {
            return shouldGetUserConsentUseCase
                .observeConsentRequired()
                .doOnError(ConsentErrorLogger())
                .resumeStreamIfError()
        }

    }

    /**
     * Forwards an activity result code; only RESULT_OK changes the model, as OnConsentResultInput
     * shows.
     */
    fun onConsentResult(resultCode: Int) {
        reducers.onNext(OnConsentResultInput(resultCode))
    }

    fun requestConsent() {
        reducers.onNext(MainUiModelProcessor)
    }

    init {
        // Idle events load the banner ad, empty events trigger the consent check
        disposables.addAll(actions
            .filter(ConsentIdleFilter)
            .flatMap {
                // A failed ad fetch pushes OnAdsLoadFailedInput before resumeStreamIfError, so the
                // model learns of the failure.
                adsService.getAdInformation(AdSource.AdFormat.BANNER)
                    .doOnError { reducers.onNext(OnAdsLoadFailedInput) }
                    .resumeStreamIfError()
            }
            .subscribe {
                reducers.onNext(OnAdsLoadSuccessInput(it))
            }, actions
            .filter(ConsentCheckFilter)
            .flatMapSingle(ConsentCheckMapper(shouldGetUserConsentUseCase, logger))
            .subscribe { consent: Boolean ->
                reducers.onNext(
                    OnCheckConsentResultInput(consent)
                )
            }
        )
    }

}
