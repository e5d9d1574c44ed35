/*
 * Upcoming episode row item with the upcoming-episodes view type; it carries series and season
 * details plus the remaining time, both as text and in milliseconds.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.model

import app.ui.items.IdRecyclerItem
import com.dornetor.tvaddict.features.newui.main.presentation.items.UpcomingEpisodesItemType

class UpcomingEpisode(
    val episodeName: String,
    override val id: Int,
    val seriesId: Int,
    val seriesName: String,
    val seasonNumber: Int,
    val image: String,
    val timeLeft: String,
    val timeLeftMillis: Long
) : IdRecyclerItem(id, UpcomingEpisodesItemType) {

    /**
     * All eight properties are compared, so a change in timeLeftMillis alone makes an otherwise
     * identical episode unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is UpcomingEpisode &&
                episodeName == other.episodeName &&
                id == other.id &&
                seriesId == other.seriesId &&
                seriesName == other.seriesName &&
                seasonNumber == other.seasonNumber &&
                image == other.image &&
                timeLeft == other.timeLeft &&
                timeLeftMillis == other.timeLeftMillis
    }

    /**
     * Starts from the episode name's hash and folds in each later field with the factor 31, adding
     * Int fields directly and the Long through its hashCode; for example, after two steps the
     * result is 31 times the name hash plus id.
     */
    override fun hashCode(): Int {
        var result = episodeName.hashCode()
        result = 31 * result + id
        result = 31 * result + seriesId
        result = 31 * result + seriesName.hashCode()
        result = 31 * result + seasonNumber
        result = 31 * result + image.hashCode()
        result = 31 * result + timeLeft.hashCode()
        result = 31 * result + timeLeftMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpcomingEpisode(episodeName=$episodeName, id=$id, seriesId=$seriesId, seriesName=$seriesName, seasonNumber=$seasonNumber, image=$image, timeLeft=$timeLeft, timeLeftMillis=$timeLeftMillis)"
    }
}
