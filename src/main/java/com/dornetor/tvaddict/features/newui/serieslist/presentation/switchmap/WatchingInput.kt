/*
 * Input selecting the watching list; applyInput maps it to observeWatchingSection().
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation.switchmap

import app.ui.base.mvi.Input

object WatchingInput : Input
