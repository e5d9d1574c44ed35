/*
 * HomeEvent singleton with no payload, so every use shares one instance.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.arch.mvi.core.HomeEvent

object ReloadStateAction : HomeEvent
