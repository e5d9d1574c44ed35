/*
 * Holds the about screen's AboutUiModel and feeds it from three sources: sign-out triggered by
 * inputs, the guest-status stream and the ads-size stream. Each result, like each button request,
 * is pushed into stateChanges(), and the fragment observes the resulting state through
 * BaseViewModel. All three subscriptions are created in init and kept in disposables().
 */
package com.dornetor.tvaddict.features.newui.about.presentation

import app.mvi.base.logging.ClientApiContract
import app.mvi.base.presentation.BaseViewModel
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.core.presentation.resumeStreamIfError
import com.dornetor.tvaddict.features.about.AboutUiModel
import com.dornetor.tvaddict.features.about.HideEmptyState
import com.dornetor.tvaddict.features.about.HideErrorState
import com.dornetor.tvaddict.features.about.OnAdsSizeReceivedInput
import com.dornetor.tvaddict.features.about.OnUserIsGuestChangedInput
import com.dornetor.tvaddict.features.about.ShowEmptyState
import com.dornetor.tvaddict.features.about.ShowErrorState
import com.dornetor.tvaddict.features.about.ShowLoadingState
import com.dornetor.tvaddict.features.logout.IsUserGuestUseCase
import com.dornetor.tvaddict.features.logout.SignOutUseCase

/**
 * adsSize is a BehaviorSubject, so its latest value, if it has one, is delivered as soon as it is
 * subscribed to.
 */
class AboutViewModel(
    logger: ClientApiContract,
    schedulersProvider: SchedulerProvider,

    logOutUseCase: SignOutUseCase,
    isUserGuestUseCase: IsUserGuestUseCase,
    adsSize: io.reactivex.subjects.BehaviorSubject<Int>
) :
        BaseViewModel<AboutUiModel>(
                AboutUiModel(),
                logger,
                schedulersProvider
        ) {

    init {
        // The subscriptions start when the view model is constructed, before any view observes it.
        disposables().addAll(
                // log out on request, then report completion
                inputs()
                        .filter { it == ShowLoadingState }
                        .flatMapCompletable {
                            logOutUseCase.signOut().resumeStreamIfError()
                                    .doOnComplete {
                                        stateChanges().onNext(HideEmptyState)
                                    }
                        }
                        .subscribe(),

                // check user status
                isUserGuestUseCase.isUserGuest().resumeStreamIfError()
                        .subscribe { stateChanges().onNext(OnUserIsGuestChangedInput(it)) },

                // check bottom padding
                adsSize.resumeStreamIfError()
                        .subscribe { stateChanges().onNext(OnAdsSizeReceivedInput(it)) }
        )
    }

    /**
     * Each of these three requests only pushes a marker into stateChanges() and does no work
     * itself.
     */
    fun requestLinkGuestAccount() {
        stateChanges().onNext(ShowErrorState)
    }

    fun requestLogOut() {
        stateChanges().onNext(HideErrorState)
    }

    fun confirmLogOut() {
        stateChanges().onNext(ShowEmptyState)
    }
}
