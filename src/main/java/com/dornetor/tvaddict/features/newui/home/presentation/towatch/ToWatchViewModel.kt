package com.dornetor.tvaddict.features.newui.home.presentation.towatch

/**
 * The to-watch sheet's view model: the presenter its Koin scope (ToWatchModule) holds.
 */
typealias ToWatchViewModel = UnwatchedEpisodesPresenter
