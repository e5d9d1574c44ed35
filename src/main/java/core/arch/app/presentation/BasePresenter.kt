/*
 * Brings the shared base presenter and the view action type into this package. The constructor
 * passes its three arguments straight to the base class unchanged.
 */
package core.arch.app.presentation

import app.mvi.UiModel
import app.scheduler.SchedulerProvider
import com.example.app.client.ClientApiContract

typealias Action = app.mvi.ViewAction

/**
 * [app.base.core.presentation.BasePresenter], built from an initial state.
 */
abstract class BasePresenter<M : UiModel>(initialState: M, logger: ClientApiContract, schedulersProvider: SchedulerProvider) :
    app.base.core.presentation.BasePresenter<M>(initialState, logger, schedulersProvider)
