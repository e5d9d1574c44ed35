package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new SeriesCacheSource on each get(), pulling the database and Logger from their
 * providers every time.
 */
public final class EpisodeRepositoryProvider implements Factory<SeriesDataSource<Episode>> {
  private final Provider<d.b.a.d.a_2> databaseProvider;

  private final Provider<Logger> settingsStoreProvider;

  public EpisodeRepositoryProvider(
      Provider<d.b.a.d.a_2> databaseProvider,
      Provider<Logger> settingsStoreProvider) {
    this.databaseProvider = databaseProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public SeriesDataSource<Episode> get() {
    return proxyProvideEpisodeRepository(databaseProvider, settingsStoreProvider);
  }

  public static EpisodeRepositoryProvider create(
      Provider<d.b.a.d.a_2> databaseProvider,
      Provider<Logger> settingsStoreProvider) {
    return new EpisodeRepositoryProvider(databaseProvider, settingsStoreProvider);
  }

  public static SeriesDataSource<Episode> proxyProvideEpisodeRepository(
      Provider<d.b.a.d.a_2> database,
      Provider<Logger> settingsStore) {
    return provideEpisodeRepository(database.get(), settingsStore.get());
  }

  public static SeriesDataSource<Episode> provideEpisodeRepository(
      d.b.a.d.a_2 database,
      Logger settingsStore) {
    // Throws NullPointerException if the module method returns null, since this binding is not
    // nullable.
    return Preconditions.checkNotNull(
        EpisodeModule.provideEpisodeRepository(database, settingsStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
