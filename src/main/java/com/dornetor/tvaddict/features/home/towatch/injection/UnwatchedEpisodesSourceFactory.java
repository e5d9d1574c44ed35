package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.series.sync.UserDataRepository;
import com.dornetor.tvaddict.di.StringComparator;

import e.c.b_2;

import g.a.a_2;

/**
 * Builds UnwatchedEpisodesSource2 from ten providers. Every get() creates a new source and asks
 * each provider again.
 */
public final class UnwatchedEpisodesSourceFactory implements b_2<UnwatchedEpisodesSource2> {
  private final a_2<UserDataRepository> userDataRepository;
  private final a_2<ToWatchConfig> toWatchConfig;
  private final a_2<StringComparator> stringComparator;
  private final a_2<UnwatchedSeriesFactory> unwatchedSeriesFactory;
  private final a_2<Clock> clock;
  /**
   * The three f.a.p providers share a type, so only their position tells them apart. apiClient,
   * apiClient2 and apiClient3 feed toWatchClient, upToDateNextEpisodeClient and
   * remoteDataSourceClient, in that order.
   */
  private final a_2<f.a.p> apiClient;
  private final a_2<f.a.p> apiClient2;
  private final a_2<f.a.p> apiClient3;
  private final a_2<Integer> debounceMillis;
  private final a_2<UnwatchedEpisodesWriter> unwatchedEpisodesWriter;

  public UnwatchedEpisodesSourceFactory(a_2<UserDataRepository> userDataRepository,
      a_2<ToWatchConfig> toWatchConfig,
      a_2<StringComparator> stringComparator,
      a_2<UnwatchedSeriesFactory> unwatchedSeriesFactory,
      a_2<Clock> clock,
      a_2<f.a.p> apiClient,
      a_2<f.a.p> apiClient2,
      a_2<f.a.p> apiClient3,
      a_2<Integer> debounceMillis,
      a_2<UnwatchedEpisodesWriter> unwatchedEpisodesWriter) {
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
   * Parameter order is the only thing pairing the three f.a.p providers with their roles, and a
   * swap still compiles.
   */
  public static UnwatchedEpisodesSourceFactory create(a_2<UserDataRepository> userDataRepository,
      a_2<ToWatchConfig> toWatchConfig,
      a_2<StringComparator> stringComparator,
      a_2<UnwatchedSeriesFactory> unwatchedSeriesFactory,
      a_2<Clock> clock,
      a_2<f.a.p> apiClient,
      a_2<f.a.p> apiClient2,
      a_2<f.a.p> apiClient3,
      a_2<Integer> debounceMillis,
      a_2<UnwatchedEpisodesWriter> unwatchedEpisodesWriter) {
    return new UnwatchedEpisodesSourceFactory(userDataRepository, toWatchConfig, stringComparator, unwatchedSeriesFactory, clock, apiClient, apiClient2, apiClient3, debounceMillis, unwatchedEpisodesWriter);
  }

  public static UnwatchedEpisodesSource2 newInstance(a_2<UserDataRepository> userDataRepository,
      a_2<ToWatchConfig> toWatchConfig,
      a_2<StringComparator> stringComparator,
      a_2<UnwatchedSeriesFactory> unwatchedSeriesFactory,
      a_2<Clock> clock,
      a_2<f.a.p> apiClient,
      a_2<f.a.p> apiClient2,
      a_2<f.a.p> apiClient3,
      a_2<Integer> debounceMillis,
      a_2<UnwatchedEpisodesWriter> unwatchedEpisodesWriter) {
    // intValue() unboxes the Integer, so a provider that returns null throws NullPointerException
    // here.
    return new UnwatchedEpisodesSource2(userDataRepository.get(), toWatchConfig.get(), stringComparator.get(), unwatchedSeriesFactory.get(), clock.get(), apiClient.get(), apiClient2.get(), apiClient3.get(), debounceMillis.get().intValue(), unwatchedEpisodesWriter.get());
  }

  @Override
  public UnwatchedEpisodesSource2 get() {
    return newInstance(userDataRepository, toWatchConfig, stringComparator, unwatchedSeriesFactory, clock, apiClient, apiClient2, apiClient3, debounceMillis, unwatchedEpisodesWriter);
  }
}
