package com.dornetor.tvaddict.features.newui.main.presentation

/**
 * The main shell's view model: the presenter the app graph registers (features/di2).
 */
typealias MainViewModel = MainPresenter
