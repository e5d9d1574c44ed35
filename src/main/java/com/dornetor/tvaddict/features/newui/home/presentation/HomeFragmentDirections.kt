/*
 * Builds by hand the navigation directions for the two ways out of the home screen: the series
 * list with a filter string, and the to-watch bottom sheet with a series id and name. Each action
 * pairs a navigation action id with a Bundle whose keys the destination reads, and only the two
 * factory methods are public.
 */
package com.dornetor.tvaddict.features.newui.home.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dornetor.tvaddictfree2.R

private data class SeriesListAction(val seriesFilter: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_appBarHome_to_seriesListFragment
    override fun getArguments(): Bundle = Bundle().apply {
        // The key "seriesFilter" has to match the argument name the series list destination reads.
        putString("seriesFilter", seriesFilter)
    }
    override fun toString(): String = "ActionAppBarHomeToSeriesListFragment(seriesFilter=$seriesFilter)"
}

private data class ToWatchBottomSheetAction(val seriesId: Int, val seriesName: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_appBarHome_to_toWatchBottomSheetFragment
    /**
     * A new Bundle is built on each call, so changes a caller makes to it do not reach later
     * calls.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putInt("seriesId", seriesId)
        putString("seriesName", seriesName)
    }
    override fun toString(): String =
        "ActionAppBarHomeToToWatchBottomSheetFragment(seriesId=$seriesId, seriesName=$seriesName)"
}

/**
 * The factories return NavDirections, so callers never see the private action classes.
 */
class HomeFragmentDirections {
    companion object {
        fun actionToSeriesList(seriesFilter: String) : NavDirections = SeriesListAction(seriesFilter)
        /**
         * HomeFragment reads only the arguments from this result and shows the sheet itself, so
         * the action id is not used there.
         */
        fun actionToWatchBottomSheet(seriesId: Int, seriesName: String) : NavDirections = ToWatchBottomSheetAction(seriesId, seriesName)
    }
}
