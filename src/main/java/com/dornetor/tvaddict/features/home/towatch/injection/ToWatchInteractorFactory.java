/*
 * Dagger factory building a new UnwatchedEpisodesLoader on each get(). The loader is built from a
 * scheduler provider, an UnwatchedEpisodeDataMapper and an UnwatchedEpisodesSource, each fetched
 * from its provider at that moment. The presenter calls loadUnwatchedEpisodes on the resulting
 * loader with an episode's id and series name.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToWatchInteractorFactory implements Factory<UnwatchedEpisodesLoader> {
  private final Provider<app.scheduler.SchedulerProvider> schedulersProvider;
  private final Provider<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapper;
  /**
   * The read side of the episode cache; EpisodeSinkFactory is one factory that supplies this type.
   */
  private final Provider<UnwatchedEpisodesSource> unwatchedEpisodesSource;

  public ToWatchInteractorFactory(Provider<app.scheduler.SchedulerProvider> schedulersProvider,
      Provider<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapper,
      Provider<UnwatchedEpisodesSource> unwatchedEpisodesSource) {
    this.schedulersProvider = schedulersProvider;
    this.unwatchedEpisodeDataMapper = unwatchedEpisodeDataMapper;
    this.unwatchedEpisodesSource = unwatchedEpisodesSource;
  }

  public static ToWatchInteractorFactory create(Provider<app.scheduler.SchedulerProvider> schedulersProvider,
      Provider<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapper,
      Provider<UnwatchedEpisodesSource> unwatchedEpisodesSource) {
    return new ToWatchInteractorFactory(schedulersProvider, unwatchedEpisodeDataMapper, unwatchedEpisodesSource);
  }

  public static UnwatchedEpisodesLoader newInstance(Provider<app.scheduler.SchedulerProvider> schedulersProvider,
      Provider<UnwatchedEpisodeDataMapper> unwatchedEpisodeDataMapper,
      Provider<UnwatchedEpisodesSource> unwatchedEpisodesSource) {
    // The providers are asked in argument order, and these arguments must stay in the order the
    // loader's constructor declares.
    return new UnwatchedEpisodesLoader(schedulersProvider.get(), unwatchedEpisodeDataMapper.get(), unwatchedEpisodesSource.get());
  }

  @Override
  public UnwatchedEpisodesLoader get() {
    return newInstance(schedulersProvider, unwatchedEpisodeDataMapper, unwatchedEpisodesSource);
  }
}
