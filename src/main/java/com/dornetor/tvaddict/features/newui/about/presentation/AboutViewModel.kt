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

class AboutViewModel(
    logger: ClientApiContract,
    schedulersProvider: SchedulerProvider,

    logOutUseCase: SignOutUseCase,
    isUserGuestUseCase: IsUserGuestUseCase,
    adsSize: f.a.d0.a_2<Int>
) :
        BaseViewModel<AboutUiModel>(
                AboutUiModel(),
                logger,
                schedulersProvider
        ) {

    init {
        // All three streams share disposables(), so they are all released together with the view
        // model.
        disposables().a(
                // log out on request, then report completion
                inputs()
                        .a { it == ShowLoadingState }
                        .c {
                            resumeStreamIfError(logOutUseCase.signOut())
                                    .a {
                                        stateChanges().onNext(HideEmptyState)
                                    }
                        }
                        .c(),

                // check user status
                resumeStreamIfError(isUserGuestUseCase.isUserGuest())
                        .d { stateChanges().onNext(OnUserIsGuestChangedInput(it)) },

                // check bottom padding
                resumeStreamIfError(adsSize)
                        .d { stateChanges().onNext(OnAdsSizeReceivedInput(it)) }
        )
    }

    /**
     * These methods only push events into stateChanges(); no work runs in them directly.
     */
    fun requestLinkGuestAccount() {
        stateChanges().onNext(ShowErrorState)
    }

    fun requestLogOut() {
        stateChanges().onNext(HideErrorState)
    }

    /**
     * Called from the dialog's Yes button, after requestLogOut has already been made.
     */
    fun confirmLogOut() {
        stateChanges().onNext(ShowEmptyState)
    }
}
