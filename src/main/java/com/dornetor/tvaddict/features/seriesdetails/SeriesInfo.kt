/*
 * Immutable pairing of a series id with its display name.
 */
package com.dornetor.tvaddict.features.seriesdetails

data class SeriesInfo(val seriesId: Int, val seriesName: String)
