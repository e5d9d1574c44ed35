/*
 * Joins an episode with the user series it belongs to. The name, id and aired season come from the
 * episode, and the series name, thumbnail and id come from the series.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes.factory

import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries

class TodaysEpisodeMapper {

    fun map(episode: Episode, series: UserSeries): TodaysEpisode {
        return TodaysEpisode(episode.episodeName(), series.seriesName, series.imageThumb,
                episode.id(), series.id, episode.airedSeason())
    }
}
