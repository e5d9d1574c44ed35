/*
 * Immutable pairing of a series id with its favourite flag.
 */
package com.dornetor.tvaddict.features.seriesdetails

data class SeriesFavouriteInfo(val seriesId: Int, val isFavourite: Boolean)
