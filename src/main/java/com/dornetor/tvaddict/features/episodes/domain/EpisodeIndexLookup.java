/*
 * Finds the list position of an episode by its id, off the main thread. findEpisodeIndex wraps the
 * given list in a Single, runs indexOfEpisodeById on the I/O scheduler and emits the result on the
 * main scheduler.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.List;

public class EpisodeIndexLookup {

  private final io.reactivex.Scheduler ioScheduler;
  private final io.reactivex.Scheduler mainScheduler;

  EpisodeIndexLookup(io.reactivex.Scheduler ioScheduler, io.reactivex.Scheduler mainScheduler) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  public io.reactivex.Single<Integer> findEpisodeIndex(int episodeId, List<EpisodeSummary> episodes) {
    // Single.just captures the list when this method is called; the search itself runs only on
    // subscription, so changes made to the list in between are seen.
    return io.reactivex.Single.just(episodes)
        .map(episodeList -> indexOfEpisodeById(episodeId, episodeList))
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }

  // Position of the episode with the given id, or 0 when it is not in the list.
  private int indexOfEpisodeById(int episodeId, List<EpisodeSummary> episodes) {
    Optional<EpisodeSummary> matchingEpisode =
        Stream.of(episodes)
            .filter((Predicate<EpisodeSummary>) episode -> episode.getId() == episodeId)
            .findFirst();
    // The first id match is located again with indexOf, which uses EpisodeSummary value equality.
    // For ids [10, 20, 30] and episodeId 20 the result is 1, and an empty list gives 0.
    return matchingEpisode.isPresent() ? episodes.indexOf(matchingEpisode.get()) : 0;
  }
}
