/*
 * Singleton HomeEvent that HideEmptyState adds to the about model.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.HomeEvent

object HideLoadingState : HomeEvent
