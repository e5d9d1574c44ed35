/*
 * Builds a new SeasonEpisodesLoader on each get() call by resolving all five providers at that
 * moment and passing them to the package-private constructor in the order ioScheduler,
 * mainScheduler, timeoutMillis, repository, mapper.
 */
package com.dornetor.tvaddict.features.seasons.data;

import com.dornetor.tvaddict.series.sync.UserDataRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SeasonEpisodesLoaderFactory implements Factory<SeasonEpisodesLoader> {
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only argument position tells
   * the io scheduler from the main one; swapping them would still compile and would subscribe to
   * the repository on the main scheduler.
   */
  private final Provider<Scheduler> ioScheduler;

  private final Provider<Scheduler> mainScheduler;

  /**
   * Unboxed when the loader is built, so a provider that returns null throws NullPointerException
   * there rather than inside the stream.
   */
  private final Provider<Integer> timeoutMillis;

  private final Provider<UserDataRepository> repository;

  private final Provider<SeasonEpisodeMapper> mapper;

  public SeasonEpisodesLoaderFactory(
      Provider<Scheduler> ioScheduler,
      Provider<Scheduler> mainScheduler,
      Provider<Integer> timeoutMillis,
      Provider<UserDataRepository> repository,
      Provider<SeasonEpisodeMapper> mapper) {
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.timeoutMillis = timeoutMillis;
    this.repository = repository;
    this.mapper = mapper;
  }

  @Override
  public SeasonEpisodesLoader get() {
    return provideSeasonEpisodesLoader(ioScheduler, mainScheduler, timeoutMillis, repository, mapper);
  }

  public static SeasonEpisodesLoaderFactory create(
      Provider<Scheduler> ioScheduler,
      Provider<Scheduler> mainScheduler,
      Provider<Integer> timeoutMillis,
      Provider<UserDataRepository> repository,
      Provider<SeasonEpisodeMapper> mapper) {
    return new SeasonEpisodesLoaderFactory(ioScheduler, mainScheduler, timeoutMillis, repository, mapper);
  }

  public static SeasonEpisodesLoader provideSeasonEpisodesLoader(
      Provider<Scheduler> ioScheduler,
      Provider<Scheduler> mainScheduler,
      Provider<Integer> timeoutMillis,
      Provider<UserDataRepository> repository,
      Provider<SeasonEpisodeMapper> mapper) {
    return new SeasonEpisodesLoader(ioScheduler.get(), mainScheduler.get(), timeoutMillis.get(), repository.get(), mapper.get());
  }
}
