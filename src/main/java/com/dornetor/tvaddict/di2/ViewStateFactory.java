/*
 * Supplies SeriesEpisodesApi by calling AppModule.provideEpisodeRepository, which creates it
 * through TvdbServiceFactory. get() adds no caching; AppComponentImpl wraps this factory in
 * DoubleCheck, and PresenterFactory receives that cached provider.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.series.provider.episodesummary.SeriesEpisodesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewStateFactory implements Factory<SeriesEpisodesApi> {
  private final AppModule module;

  public ViewStateFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SeriesEpisodesApi get() {
    return proxyProvideEpisodeRepository(module);
  }

  public static ViewStateFactory create(AppModule module) {
    return new ViewStateFactory(module);
  }

  public static SeriesEpisodesApi provideEpisodeRepository(AppModule instance) {
    // A null result from the module is rejected with a NullPointerException that carries the
    // message shown.
    return Preconditions.checkNotNull(instance.provideEpisodeRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SeriesEpisodesApi proxyProvideEpisodeRepository(AppModule instance) {
    return provideEpisodeRepository(instance);
  }
}
