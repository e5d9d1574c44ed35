/*
 * Payload queued by OnEpisodeWatchedClickInput, holding the clicked episode as it was before its
 * toggle.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.ViewModelAction
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2

data class ChangeEpisodeWatchStateAction(val unWatchedEpisode: UnwatchedEpisode2) : ViewModelAction
