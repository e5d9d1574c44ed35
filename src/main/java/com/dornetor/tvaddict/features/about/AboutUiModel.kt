/*
 * About-screen state: guest flag and bottom padding, each instance starting with fresh empty
 * Stacks.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.UiState

import java.util.Stack

data class AboutUiModel(
    val isUserGuest: Boolean = false,
    val bottomPadding: Int = 0
) : UiState(Stack(), Stack(), Stack())
