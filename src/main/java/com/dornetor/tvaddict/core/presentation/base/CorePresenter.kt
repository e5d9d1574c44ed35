/*
 * Defines an open presenter on UiModel, started with three new empty stacks, plus an alias letting
 * that type serve as a presenter state.
 */
package com.dornetor.tvaddict.core.presentation.base

import app.mvi.UiModel
import app.scheduler.DefaultSchedulerProvider
import com.example.app.client.ClientApiContract
import java.util.Stack

/**
 * The app graph's default presenter (features/di2 PresenterFactory, PresentationFactory): an MVI
 * presenter over a state with no fields of its own. No screen asks for it yet.
 */
open class CorePresenter : UiModel(Stack(), Stack(), Stack())

typealias PresentationState = CorePresenter

/**
 * Each PresentationModule builds its own DefaultSchedulerProvider instead of taking one in.
 */
class PresentationModule(state: PresentationState, logger: ClientApiContract) :
    app.kit.core.presentation.BasePresenter<PresentationState>(state, logger, DefaultSchedulerProvider())
