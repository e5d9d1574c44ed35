package com.dornetor.tvaddict.features.episodes.domain;

import com.dornetor.tvaddict.series.sync.UserDataRepository;

public class EpisodeDetailsLoader {

  private final f.a.p ioScheduler;
  private final f.a.p mainScheduler;

  private final UserDataRepository repository;
  private final EpisodeDetailsMapper mapper;

  EpisodeDetailsLoader(
      f.a.p ioScheduler,
      f.a.p mainScheduler,
      UserDataRepository repository,
      EpisodeDetailsMapper mapper) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.repository = repository;
    this.mapper = mapper;
  }

  /**
   * Every UserEpisodeBase from the repository goes through EpisodeDetailsMapper, so a null
   * overview or first-aired date fails inside that step.
   */
  public f.a.k_2<EpisodeDetails> loadEpisodeDetails(int seriesId, int episodeId) {
    return repository
        .getUserEpisode(seriesId, episodeId)
        .g(mapper::map)
        .b(ioScheduler)
        .a(mainScheduler);
  }
}
