/*
 * Turns a UserEpisodeBase from the user data repository into an EpisodeDetails value.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.series.sync.UserEpisodeBase;

public class EpisodeDetailsMapper {

  EpisodeDetailsMapper() {}

  EpisodeDetails map(UserEpisodeBase userEpisode) {
    EpisodeDetails.Builder episodeDetails = EpisodeDetails.builder();

    episodeDetails.setId(userEpisode.getId());
    episodeDetails.setAirsTime(userEpisode.getFirstAired());
    // No image is taken from the source, so every result carries an empty image string.
    episodeDetails.setImage("");
    episodeDetails.setOverview(userEpisode.getOverview());
    episodeDetails.setWatched(userEpisode.isWatched());

    return episodeDetails.build();
  }
}
