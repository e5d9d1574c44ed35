/*
 * Converts a remote Episode plus its series id into the EpisodeInformation model.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;

public class EpisodeInformationMapper {

  public EpisodeInformation toEpisodeInformation(Episode episode, int seriesId) {
    // Only id, series, episode number, season and name come from the input; the last three
    // arguments are always false, 0L and 0L.
    return new EpisodeInformation(
        episode.id(),
        seriesId,
        episode.airedEpisodeNumber(),
        episode.airedSeason(),
        episode.episodeName(),
        false,
        0L,
        0L
    );
  }
}
