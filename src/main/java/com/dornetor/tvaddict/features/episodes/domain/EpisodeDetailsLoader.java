/*
 * Loads the details of one episode for the user. It asks the repository for the user's episode,
 * converts the result into EpisodeDetails with EpisodeDetailsMapper, does the work on the I/O
 * scheduler and delivers results on the main scheduler.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.series.sync.UserDataRepository;

public class EpisodeDetailsLoader {

  private final io.reactivex.Scheduler ioScheduler;
  private final io.reactivex.Scheduler mainScheduler;

  private final UserDataRepository repository;
  private final EpisodeDetailsMapper mapper;

  EpisodeDetailsLoader(
      io.reactivex.Scheduler ioScheduler,
      io.reactivex.Scheduler mainScheduler,
      UserDataRepository repository,
      EpisodeDetailsMapper mapper) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.repository = repository;
    this.mapper = mapper;
  }

  public io.reactivex.Observable<EpisodeDetails> loadEpisodeDetails(int seriesId, int episodeId) {
    // subscribeOn moves the repository call and the mapping onto ioScheduler no matter where it
    // sits in the chain. observeOn then sends each mapped item to subscribers on mainScheduler,
    // and a builder failure inside the mapper reaches them as an error.
    return repository
        .getUserEpisode(seriesId, episodeId)
        .map(mapper::map)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler);
  }
}
