package com.dornetor.tvaddict.features.home.towatch.injection

import app.recycler.list.IdItem

/**
 * The mapper always sets isWatched to false. View type 11 marks episode rows.
 */
data class UnwatchedEpisode(override val id: Int, val isWatched: Boolean, val episodeNum: Int,
                                 val seasonNum: Int, val seriesId: Int, val episodeTitle: String,
                                 val seriesName: String) : IdItem(id, 11)
{

    /** The banner path the to-watch grid shows under banners/; these rows carry none. */
    val bannerPath: String?
        get() = null
}
