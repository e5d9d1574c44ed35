/*
 * Loads the episodes of one season and turns them into display summaries. The remote API returns
 * the season's episodes, sortEpisodes orders them with the injected EpisodeComparator, and
 * EpisodeSummaryMapper builds the titled summaries. The whole chain subscribes on the I/O
 * scheduler and emits on the main scheduler.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.di.EpisodeComparator;
import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.remote.EpisodeApi;

import java.util.Comparator;
import java.util.List;

public class EpisodeListLoader {

  private final io.reactivex.Scheduler ioScheduler;
  private final io.reactivex.Scheduler mainScheduler;

  private final EpisodeSummaryMapper summaryMapper;
  private final EpisodeApi episodeRepository;
  private final EpisodeComparator episodeSorter;

  EpisodeListLoader(
      io.reactivex.Scheduler ioScheduler,
      io.reactivex.Scheduler mainScheduler,
      EpisodeSummaryMapper summaryMapper,
      EpisodeApi episodesRepository,
      EpisodeComparator episodeSorter) {
    this.summaryMapper = summaryMapper;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.episodeRepository = episodesRepository;
    this.episodeSorter = episodeSorter;
  }

  public io.reactivex.Single<List<EpisodeSummary>> loadSeasonEpisodes(int seriesId, int seasonNumber) {
    // Sorting comes before mapping because the comparator works on Episode objects, not on
    // summaries. An error from the API skips both flatMaps and reaches the subscriber on the main
    // scheduler.
    return episodeRepository
        .getSeasonEpisode(seriesId, seasonNumber)
        .flatMap(this::sortEpisodes)
        .flatMap(summaryMapper::toEpisodeSummaries)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }

  // Orders the season's episodes with the episode comparator before they are mapped.
  private io.reactivex.SingleSource<List<Episode>> sortEpisodes(List<Episode> episodes) {
    // sorted() buffers every episode before emitting any, and toList() turns the stream back into
    // a Single. An empty season yields an empty list, and the cast adapts the EpisodeComparator
    // method reference to java.util.Comparator.
    return io.reactivex.Observable.fromIterable(episodes).sorted((Comparator<Episode>) episodeSorter::compare).toList();
  }
}
