/*
 * Singleton UiEvent, not a HomeEvent, that ShowEmptyState adds to the about model.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.UiEvent

object ShowLoadingState : UiEvent
