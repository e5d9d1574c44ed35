/*
 * Mapped to-watch rows of one series, paired with that series' name.
 */
package com.dornetor.tvaddict.features.home.towatch.injection

import app.recycler.list.ListItem

data class UnwatchedEpisodes(val seriesName: String, val unwatchedEpisodes: List<ListItem>)
