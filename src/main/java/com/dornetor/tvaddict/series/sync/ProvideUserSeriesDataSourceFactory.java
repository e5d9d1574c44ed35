/*
 * Supplies a UserSeriesDataSource for injection by resolving a SeriesListProvider and returning
 * that same object under the data-source type. get calls provideInstance, which resolves the
 * Provider once per call. It passes the value to provideUserSeriesDataSource, which takes the
 * result from ModuleProviders and throws NullPointerException if it is null.
 */
package com.dornetor.tvaddict.series.sync;

public final class ProvideUserSeriesDataSourceFactory implements dagger.internal.Factory<com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource> {
  /**
   * Resolved on every get, so instance sharing follows this Provider.
   */
  private final javax.inject.Provider<com.dornetor.tvaddict.show.di.SeriesListProvider> seriesListProvider;

  public ProvideUserSeriesDataSourceFactory(
      javax.inject.Provider<com.dornetor.tvaddict.show.di.SeriesListProvider> seriesListProvider) {
    this.seriesListProvider = seriesListProvider;
  }

  public static ProvideUserSeriesDataSourceFactory create(
      javax.inject.Provider<com.dornetor.tvaddict.show.di.SeriesListProvider> seriesListProvider) {
    return new ProvideUserSeriesDataSourceFactory(seriesListProvider);
  }

  public static com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource provideInstance(
      javax.inject.Provider<com.dornetor.tvaddict.show.di.SeriesListProvider> seriesListProvider) {
    return provideUserSeriesDataSource(seriesListProvider.get());
  }

  /**
   * Usable directly when a SeriesListProvider is already in hand, skipping the Provider.
   */
  public static com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource provideUserSeriesDataSource(
      com.dornetor.tvaddict.show.di.SeriesListProvider seriesListProvider) {
    com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource proxyResult = ModuleProviders.provideUserSeriesDataSource(seriesListProvider);
    dagger.internal.Preconditions.checkNotNull(proxyResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return (com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource) proxyResult;
  }

  @Override
  public com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource get() {
    return provideInstance(seriesListProvider);
  }
}
