/*
 * Provides a new SeasonLoader for every get() call, resolving the repository provider and both
 * scheduler providers at that moment and forwarding them to the package-private SeasonLoader
 * constructor.
 */
package com.dornetor.tvaddict.features.seasons.data;

import com.dornetor.tvaddict.di.modules.SearchRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SeasonLoaderFactory implements Factory<SeasonLoader> {
  private final Provider<SearchRepository> repository;

  /**
   * The io and main schedulers share one provider type, so only their position in the create and
   * constructor arguments keeps them apart; passing them in reverse order would still compile.
   */
  private final Provider<Scheduler> ioScheduler;

  private final Provider<Scheduler> mainScheduler;

  public SeasonLoaderFactory(
      Provider<SearchRepository> repository,
      Provider<Scheduler> ioScheduler,
      Provider<Scheduler> mainScheduler) {
    this.repository = repository;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public SeasonLoader get() {
    return provideSeasonLoader(repository, ioScheduler, mainScheduler);
  }

  public static SeasonLoaderFactory create(
      Provider<SearchRepository> repository,
      Provider<Scheduler> ioScheduler,
      Provider<Scheduler> mainScheduler) {
    return new SeasonLoaderFactory(repository, ioScheduler, mainScheduler);
  }

  public static SeasonLoader provideSeasonLoader(
      Provider<SearchRepository> repository,
      Provider<Scheduler> ioScheduler,
      Provider<Scheduler> mainScheduler) {
    return new SeasonLoader(repository.get(), ioScheduler.get(), mainScheduler.get());
  }
}
