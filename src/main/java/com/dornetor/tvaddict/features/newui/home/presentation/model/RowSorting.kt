package com.dornetor.tvaddict.features.newui.home.presentation.model

import com.dornetor.tvaddict.features.newui.main.presentation.items.SeriesRow

fun List<SeriesRow?>.sortRows() = filterAndSortRows(this)

@JvmName("sortRowsOf")
fun sortRows(list: List<SeriesRow?>) = filterAndSortRows(list)

// Drops missing rows, orders the rest by id and leaves out rows without series.
private fun filterAndSortRows(list: List<SeriesRow?>): List<SeriesRow> {
    // sortedBy is stable, so rows sharing an id keep their incoming order.
    return list.filterNotNull()
        .sortedBy { it.id }
        .filter { it.uiSeriesList.isNotEmpty() }
}
