/*
 * Singleton event that OnUnwatchedEpisodesLoadedInput queues when the loaded list is empty.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.actions

import app.base.arch.mvi.HomeEvent

object ShowNoUnWatchedEpisodesAction : HomeEvent
