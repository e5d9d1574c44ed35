/*
 * Singleton HomeEvent that ShowErrorState adds to the about model.
 */
package com.dornetor.tvaddict.features.about

import app.core.arch.state.HomeEvent

object HideSkeletonState : HomeEvent
