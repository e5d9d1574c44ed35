package com.dornetor.tvaddict.features.newui.main.presentation

import com.base.core.presentation.UiModel
import java.util.Stack

/**
 * class ({@link UiModel} impl) that represent the main's activity state
 */
data class MainUiModel(val showAds: Boolean = false) : UiModel(actions = Stack(), events = Stack(), commands = Stack())
