package com.dornetor.tvaddict.features.newui.main.presentation

import com.base.core.presentation.UiAction

/**
 * class that represents an empty action
 */
object EmptyMainAction : UiAction
