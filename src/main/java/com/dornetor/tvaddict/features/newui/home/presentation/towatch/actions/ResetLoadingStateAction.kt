package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.ViewEvent

/**
 * Queued by LoadUnWatchedEpisodesInput in the same step that sets isLoading to true.
 */
object ResetLoadingStateAction : ViewEvent
