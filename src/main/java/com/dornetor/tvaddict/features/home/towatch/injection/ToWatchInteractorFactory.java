package com.dornetor.tvaddict.features.home.towatch.injection;

import e.c.b_2;

import g.a.a_2;

/**
 * Produces UnwatchedEpisodesLoader despite its name. Each get() builds a new loader.
 */
public final class ToWatchInteractorFactory implements b_2<UnwatchedEpisodesLoader> {
  private final a_2<d.b.a.d.a_2> schedulersProvider;
  private final a_2<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapper;
  private final a_2<UnwatchedEpisodesSource> unwatchedEpisodesSource;

  public ToWatchInteractorFactory(a_2<d.b.a.d.a_2> schedulersProvider,
      a_2<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapper,
      a_2<UnwatchedEpisodesSource> unwatchedEpisodesSource) {
    this.schedulersProvider = schedulersProvider;
    this.unwatchedEpisodeDataMapper = unwatchedEpisodeDataMapper;
    this.unwatchedEpisodesSource = unwatchedEpisodesSource;
  }

  /**
   * The argument order must match the constructor. The mapper and source have different types, so
   * a swap fails to compile.
   */
  public static ToWatchInteractorFactory create(a_2<d.b.a.d.a_2> schedulersProvider,
      a_2<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapper,
      a_2<UnwatchedEpisodesSource> unwatchedEpisodesSource) {
    return new ToWatchInteractorFactory(schedulersProvider, unwatchedEpisodeDataMapper, unwatchedEpisodesSource);
  }

  public static UnwatchedEpisodesLoader newInstance(a_2<d.b.a.d.a_2> schedulersProvider,
      a_2<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapper,
      a_2<UnwatchedEpisodesSource> unwatchedEpisodesSource) {
    // Each provider is asked once per call, so the loader gets whatever instance each provider
    // hands out at that moment.
    return new UnwatchedEpisodesLoader(schedulersProvider.get(), unwatchedEpisodeDataMapper.get(), unwatchedEpisodesSource.get());
  }

  @Override
  public UnwatchedEpisodesLoader get() {
    return newInstance(schedulersProvider, unwatchedEpisodeDataMapper, unwatchedEpisodesSource);
  }
}
