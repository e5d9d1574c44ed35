/*
 * Turns a UserEpisodeBase into a UiSeasonEpisode, copying id, aired season, aired episode number
 * and watched flag, and formatting the title from the episode number and name.
 */
package com.dornetor.tvaddict.features.seasons.data;

import com.dornetor.tvaddict.di.StringFormatter;
import com.dornetor.tvaddict.series.sync.UserEpisodeBase;

public class SeasonEpisodeMapper {
  private final StringFormatter formatter;

  SeasonEpisodeMapper(StringFormatter formatter) {
    this.formatter = formatter;
  }

  public UiSeasonEpisode toUiSeasonEpisode(UserEpisodeBase episode) {
    UiSeasonEpisode.Builder builder = UiSeasonEpisode.builder();
    builder.setId(episode.getId())
        .setSeasonNumber(episode.getAiredSeason())
        .setEpisodeNumber(episode.getAiredEpisodeNumber())
        .setTitle(formatter.format(episode.getAiredEpisodeNumber(), episode.getEpisodeName()))
        .setWatched(episode.isWatched());
    return builder.build();
  }
}
