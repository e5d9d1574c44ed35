package com.dornetor.tvaddict.features.newui.home.presentation

import android.os.Bundle
import b.o.k_2
import com.dornetor.tvaddictfree2.R

/**
 * The filter travels as a String under the key "seriesFilter". Each getArguments call builds a new
 * Bundle.
 */
private data class SeriesListAction(val seriesFilter: String) : k_2 {
    override fun a(): Int = R.id.action_appBarHome_to_seriesListFragment
    override fun getArguments(): Bundle = Bundle().apply {
        putString("seriesFilter", seriesFilter)
    }
    override fun toString(): String = "ActionAppBarHomeToSeriesListFragment(seriesFilter=$seriesFilter)"
}

/**
 * seriesId is stored with putInt, so the receiver has to read it as an Int.
 */
private data class ToWatchBottomSheetAction(val seriesId: Int, val seriesName: String) : k_2 {
    override fun a(): Int = R.id.action_appBarHome_to_toWatchBottomSheetFragment
    override fun getArguments(): Bundle = Bundle().apply {
        putInt("seriesId", seriesId)
        putString("seriesName", seriesName)
    }
    override fun toString(): String =
        "ActionAppBarHomeToToWatchBottomSheetFragment(seriesId=$seriesId, seriesName=$seriesName)"
}

/**
 * The factories return k_2, so callers never see the private action classes.
 */
class HomeFragmentDirections {
    companion object {
        fun actionToSeriesList(seriesFilter: String) : k_2 = SeriesListAction(seriesFilter)
        fun actionToWatchBottomSheet(seriesId: Int, seriesName: String) : k_2 = ToWatchBottomSheetAction(seriesId, seriesName)
    }
}
