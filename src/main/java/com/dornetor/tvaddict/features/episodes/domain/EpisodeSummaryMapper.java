/*
 * Turns remote Episode objects into EpisodeSummary values for display. The injected fallback title
 * and episode label feed formatSubtitle, which builds each summary's title.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.data.remote.Episode;

import java.util.List;
import java.util.Locale;

public class EpisodeSummaryMapper {
  private final String fallbackTitle;

  private final String episodeLabel;

  public EpisodeSummaryMapper(String fallbackTitle, String episodeLabel) {
    this.fallbackTitle = fallbackTitle;
    this.episodeLabel = episodeLabel;
  }

  /**
   * Maps the episodes one by one in list order and collects them into a Single list; an empty
   * input gives an empty list.
   */
  public io.reactivex.Single<List<EpisodeSummary>> toEpisodeSummaries(List<Episode> episodes) {
    return io.reactivex.Observable.fromIterable(episodes)
        .map(this::toEpisodeSummary)
        .toList();
  }

  private EpisodeSummary toEpisodeSummary(Episode episode) {
    EpisodeSummary.Builder episodeSummary = EpisodeSummary.builder();

    episodeSummary.setId(episode.id());
    episodeSummary.setEpisodeNumber(episode.airedEpisodeNumber());
    episodeSummary.setEpisodeTitle(formatSubtitle(episode));

    return episodeSummary.build();
  }


  // Uses the fallback title when the episode has no name.
  private String formatSubtitle(Episode episode) {
    String name = episode.episodeName();
    // isEmpty is called directly on the name, so the episode must supply a non-null name.
    String fallback = name.isEmpty() ? fallbackTitle : name;
    // Builds number, label and title separated by spaces. For example, episode 3 with label
    // "Episode" and name "Pilot" gives "3 Episode Pilot", and an empty name puts the fallback
    // title in its place. Locale.getDefault() controls how the number is written.
    return String.format(Locale.getDefault(), "%1$d %2$s %3$s", episode.airedEpisodeNumber(),
        episodeLabel, fallback);
  }
}
