/*
 * Dagger factory for a SeriesDataSource of this package's Episode. Each get() resolves the
 * SchedulerProvider and Logger providers and passes them to the static
 * EpisodeModule.provideEpisodeRepository, which builds a new SeriesCacheSource.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EpisodeRepositoryProvider implements Factory<SeriesDataSource<Episode>> {
  /**
   * Supplies the SchedulerProvider passed as the repository's first argument.
   */
  private final Provider<app.scheduler.SchedulerProvider> databaseProvider;

  private final Provider<Logger> settingsStoreProvider;

  public EpisodeRepositoryProvider(
      Provider<app.scheduler.SchedulerProvider> databaseProvider,
      Provider<Logger> settingsStoreProvider) {
    this.databaseProvider = databaseProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public SeriesDataSource<Episode> get() {
    return proxyProvideEpisodeRepository(databaseProvider, settingsStoreProvider);
  }

  public static EpisodeRepositoryProvider create(
      Provider<app.scheduler.SchedulerProvider> databaseProvider,
      Provider<Logger> settingsStoreProvider) {
    return new EpisodeRepositoryProvider(databaseProvider, settingsStoreProvider);
  }

  public static SeriesDataSource<Episode> proxyProvideEpisodeRepository(
      Provider<app.scheduler.SchedulerProvider> database,
      Provider<Logger> settingsStore) {
    // Both providers are resolved on every call, in argument order.
    return provideEpisodeRepository(database.get(), settingsStore.get());
  }

  /**
   * Can be called directly with dependencies that are already resolved, bypassing the providers.
   * checkNotNull turns a null module result into a NullPointerException with the standard message.
   */
  public static SeriesDataSource<Episode> provideEpisodeRepository(
      app.scheduler.SchedulerProvider database,
      Logger settingsStore) {
    return Preconditions.checkNotNull(
        EpisodeModule.provideEpisodeRepository(database, settingsStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
