/*
 * Singleton HomeEvent that HideErrorState adds to the about model.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.HomeEvent

object ShowSkeletonState : HomeEvent
