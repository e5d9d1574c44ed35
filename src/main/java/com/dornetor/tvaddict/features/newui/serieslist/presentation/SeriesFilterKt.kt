/*
 * Maps a filter argument string to a SeriesFilter and to its toolbar title string resource.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation

import com.dornetor.tvaddictfree2.R

fun findFilter(filter: String): SeriesFilter {
    // Matching is exact and case-sensitive, so an unknown or differently cased string such as
    // "watched" falls back to WATCHING.
    return SeriesFilter.values().firstOrNull { it.filter == filter } ?: SeriesFilter.WATCHING
}

/**
 * Inherits the fallback, so an unrecognised string gives the series_watching title.
 */
fun getFilterTitleRes(seriesFilter: String): Int {
    return when (findFilter(seriesFilter)) {
        SeriesFilter.WATCHING -> R.string.series_watching
        SeriesFilter.WATCHED -> R.string.series_watched
        SeriesFilter.WISHLIST -> R.string.series_wishlist
        SeriesFilter.FAVOURITES -> R.string.series_favourites
    }
}
