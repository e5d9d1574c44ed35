/*
 * Series list filters, each carrying the exact string that filter arguments are matched against.
 */
package com.dornetor.tvaddict.features.newui.serieslist.presentation

enum class SeriesFilter(val filter: String) {
    WATCHING("WATCHING"), WATCHED("WATCHED"), WISHLIST("WISHLIST"), FAVOURITES("FAVOURITES")
}
