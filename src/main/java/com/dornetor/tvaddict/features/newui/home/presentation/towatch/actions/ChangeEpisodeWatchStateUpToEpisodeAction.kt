package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.ViewModelAction
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2

/**
 * Sent by OnUpToEpisodeWatchedClickLegacyInput after matching episodes are toggled locally.
 */
data class ChangeEpisodeWatchStateUpToEpisodeAction(val unWatchedEpisode: UnwatchedEpisode2) : ViewModelAction
