package com.dornetor.tvaddict.features.newui.main.presentation

import com.base.core.presentation.UiEvent

/**
 * class that represents an idle event
 */
object IdleMainEvent : UiEvent
