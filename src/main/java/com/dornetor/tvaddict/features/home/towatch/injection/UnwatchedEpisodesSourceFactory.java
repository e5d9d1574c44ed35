/*
 * Dagger factory building a new UnwatchedEpisodesSource2 on each get(). All ten providers are
 * asked at that moment, and their values are passed to the constructor in declaration order, with
 * the debounce interval unboxed to an int. Nothing is cached between calls, so two get() calls
 * give two sources that share only what the providers themselves share.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.di.StringComparator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnwatchedEpisodesSourceFactory implements Factory<UnwatchedEpisodesSource2> {
  /**
   * Supplies the series list and the per-series lookup of episodes aired up to a given time.
   */
  private final Provider<UserDataRepository> userDataRepository;
  private final Provider<ToWatchConfig> toWatchConfig;
  private final Provider<StringComparator> stringComparator;
  private final Provider<UnwatchedSeriesFactory> unwatchedSeriesFactory;
  /**
   * Its now() is read once per getUnwatchedEpisodes call and used as the airing cutoff.
   */
  private final Provider<Clock> clock;
  /**
   * The three io.reactivex.Scheduler providers share a type, so only their position tells them apart. apiClient,
   * apiClient2 and apiClient3 feed toWatchClient, upToDateNextEpisodeClient and
   * remoteDataSourceClient, in that order.
   */
  private final Provider<io.reactivex.Scheduler> apiClient;
  /**
   * Becomes upToDateNextEpisodeClient, the scheduler the whole lookup is subscribed on; apiClient
   * above becomes toWatchClient, which times the debounce.
   */
  private final Provider<io.reactivex.Scheduler> apiClient2;
  /**
   * Becomes remoteDataSourceClient, the scheduler on which tile lists are delivered to the caller.
   */
  private final Provider<io.reactivex.Scheduler> apiClient3;
  /**
   * Unboxed with intValue() in newInstance, so a null from this provider throws a
   * NullPointerException there; DebounceMillisFactory yields 300.
   */
  private final Provider<Integer> debounceMillis;
  /**
   * Gives the sink that each series' unwatched episodes are saved to before that series' tile is
   * built.
   */
  private final Provider<UnwatchedEpisodesWriter> unwatchedEpisodesWriter;

  public UnwatchedEpisodesSourceFactory(Provider<UserDataRepository> userDataRepository,
      Provider<ToWatchConfig> toWatchConfig,
      Provider<StringComparator> stringComparator,
      Provider<UnwatchedSeriesFactory> unwatchedSeriesFactory,
      Provider<Clock> clock,
      Provider<io.reactivex.Scheduler> apiClient,
      Provider<io.reactivex.Scheduler> apiClient2,
      Provider<io.reactivex.Scheduler> apiClient3,
      Provider<Integer> debounceMillis,
      Provider<UnwatchedEpisodesWriter> unwatchedEpisodesWriter) {
    this.userDataRepository = userDataRepository;
    this.toWatchConfig = toWatchConfig;
    this.stringComparator = stringComparator;
    this.unwatchedSeriesFactory = unwatchedSeriesFactory;
    this.clock = clock;
    this.apiClient = apiClient;
    this.apiClient2 = apiClient2;
    this.apiClient3 = apiClient3;
    this.debounceMillis = debounceMillis;
    this.unwatchedEpisodesWriter = unwatchedEpisodesWriter;
  }

  /**
   * Parameter order is the only thing pairing the three io.reactivex.Scheduler providers with their roles, and a
   * swap still compiles.
   */
  public static UnwatchedEpisodesSourceFactory create(Provider<UserDataRepository> userDataRepository,
      Provider<ToWatchConfig> toWatchConfig,
      Provider<StringComparator> stringComparator,
      Provider<UnwatchedSeriesFactory> unwatchedSeriesFactory,
      Provider<Clock> clock,
      Provider<io.reactivex.Scheduler> apiClient,
      Provider<io.reactivex.Scheduler> apiClient2,
      Provider<io.reactivex.Scheduler> apiClient3,
      Provider<Integer> debounceMillis,
      Provider<UnwatchedEpisodesWriter> unwatchedEpisodesWriter) {
    return new UnwatchedEpisodesSourceFactory(userDataRepository, toWatchConfig, stringComparator, unwatchedSeriesFactory, clock, apiClient, apiClient2, apiClient3, debounceMillis, unwatchedEpisodesWriter);
  }

  public static UnwatchedEpisodesSource2 newInstance(Provider<UserDataRepository> userDataRepository,
      Provider<ToWatchConfig> toWatchConfig,
      Provider<StringComparator> stringComparator,
      Provider<UnwatchedSeriesFactory> unwatchedSeriesFactory,
      Provider<Clock> clock,
      Provider<io.reactivex.Scheduler> apiClient,
      Provider<io.reactivex.Scheduler> apiClient2,
      Provider<io.reactivex.Scheduler> apiClient3,
      Provider<Integer> debounceMillis,
      Provider<UnwatchedEpisodesWriter> unwatchedEpisodesWriter) {
    // Every provider is asked once per call, in argument order, including toWatchConfig.
    return new UnwatchedEpisodesSource2(userDataRepository.get(), toWatchConfig.get(), stringComparator.get(), unwatchedSeriesFactory.get(), clock.get(), apiClient.get(), apiClient2.get(), apiClient3.get(), debounceMillis.get().intValue(), unwatchedEpisodesWriter.get());
  }

  @Override
  public UnwatchedEpisodesSource2 get() {
    return newInstance(userDataRepository, toWatchConfig, stringComparator, unwatchedSeriesFactory, clock, apiClient, apiClient2, apiClient3, debounceMillis, unwatchedEpisodesWriter);
  }
}
