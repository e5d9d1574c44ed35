/*
 * State that the to-watch reducers read and return. It holds the series identity, a loading flag
 * and the episode list, plus the error and action stacks that it passes to UiModel.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.HomeEvent
import app.base.arch.mvi.UiError
import app.base.arch.mvi.UiModel
import app.base.arch.mvi.ViewModelAction
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodes
import java.util.Stack

data class ToWatchUiModel(
    val isLoading: Boolean = false,
    val seriesId: Int = 0,
    val seriesName: String = "",
    val unWatchedEpisodes: UnwatchedEpisodes = UnwatchedEpisodes("", listOf()),
    override val errors: Stack<UiError> = Stack(),
    override val viewModelActions: Stack<ViewModelAction> = Stack(),
    override val activityActions: Stack<HomeEvent> = Stack()
) : UiModel(errors, viewModelActions, activityActions)
