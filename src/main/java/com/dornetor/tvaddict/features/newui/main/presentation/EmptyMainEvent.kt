package com.dornetor.tvaddict.features.newui.main.presentation

import com.base.core.presentation.UiEvent

/**
 * class that represent an empty event
 */
object EmptyMainEvent : UiEvent
