package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.di.EpisodeComparator;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;

import java.util.Comparator;
import java.util.List;

/**
 * Loads one season's episodes, sorts them, then turns them into summaries.
 */
public class EpisodeListLoader {

  private final f.a.p ioScheduler;
  private final f.a.p mainScheduler;

  private final EpisodeSummaryMapper summaryMapper;
  private final EpisodeApi episodeRepository;
  private final EpisodeComparator episodeSorter;

  EpisodeListLoader(
      f.a.p ioScheduler,
      f.a.p mainScheduler,
      EpisodeSummaryMapper summaryMapper,
      EpisodeApi episodesRepository,
      EpisodeComparator episodeSorter) {
    this.summaryMapper = summaryMapper;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.episodeRepository = episodesRepository;
    this.episodeSorter = episodeSorter;
  }

  /**
   * Sorting has to run before mapping because the comparator works on Episode, not on
   * EpisodeSummary.
   */
  public f.a.q<List<EpisodeSummary>> loadSeasonEpisodes(int seriesId, int seasonNumber) {
    return episodeRepository
        .getSeasonEpisode(seriesId, seasonNumber)
        .a(this::sortEpisodes)
        .a(summaryMapper::toEpisodeSummaries)
        .b(ioScheduler)
        .a(mainScheduler);
  }

  // Orders the season's episodes with the episode comparator before they are mapped.
  private f.a.u<List<Episode>> sortEpisodes(List<Episode> episodes) {
    // The cast gives the method reference a target type, so EpisodeComparator's compare is used as
    // a Comparator<Episode>.
    return f.a.k_2.a(episodes).a((Comparator<Episode>) episodeSorter::compare).j();
  }
}
