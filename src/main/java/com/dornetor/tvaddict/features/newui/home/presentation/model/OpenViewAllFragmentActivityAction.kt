/*
 * Event carrying the SeriesFilter from a view-all click, emitted by OnViewAllClickedInput.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.arch.mvi.core.HomeEvent
import com.dornetor.tvaddict.features.newui.serieslist.presentation.SeriesFilter

data class OpenViewAllFragmentActivityAction(val seriesFilter: SeriesFilter) : HomeEvent
