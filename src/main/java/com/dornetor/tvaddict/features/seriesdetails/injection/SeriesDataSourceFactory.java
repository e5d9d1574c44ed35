package com.dornetor.tvaddict.features.seriesdetails.injection;

import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.logging.Logger;

import e.c.b_2;
import e.c.c_2;
import g.a.a_2;

/**
 * Each get() resolves all five providers and asks the module for a new SeriesListProvider.
 */
public final class SeriesDataSourceFactory implements b_2<UserSeriesDataSource> {
  private final SeriesDetailsModule module;
  private final a_2<RemoteDataSource> dataSourceProvider;
  private final a_2<SearchRepository> daoProvider;
  private final a_2<ImageProvider> apiProvider;
  private final a_2<d.b.a.d.a_2> timeProvider;
  private final a_2<Logger> dataProvider;

  public SeriesDataSourceFactory(SeriesDetailsModule module,
      a_2<RemoteDataSource> dataSourceProvider, a_2<SearchRepository> daoProvider,
      a_2<ImageProvider> apiProvider, a_2<d.b.a.d.a_2> timeProvider,
      a_2<Logger> dataProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.timeProvider = timeProvider;
    this.dataProvider = dataProvider;
  }

  public static SeriesDataSourceFactory create(SeriesDetailsModule module,
      a_2<RemoteDataSource> dataSourceProvider, a_2<SearchRepository> daoProvider,
      a_2<ImageProvider> apiProvider, a_2<d.b.a.d.a_2> timeProvider,
      a_2<Logger> dataProvider) {
    return new SeriesDataSourceFactory(module, dataSourceProvider, daoProvider, apiProvider,
        timeProvider, dataProvider);
  }

  public static UserSeriesDataSource proxyProvideSeriesDataSource(SeriesDetailsModule module,
      a_2<RemoteDataSource> dataSourceProvider, a_2<SearchRepository> daoProvider,
      a_2<ImageProvider> apiProvider, a_2<d.b.a.d.a_2> timeProvider,
      a_2<Logger> dataProvider) {
    // Providers are resolved left to right before the module runs, so a failure in one leaves the
    // later ones unresolved.
    return provideInstance(module, dataSourceProvider.get(), daoProvider.get(), apiProvider.get(),
        timeProvider.get(), dataProvider.get());
  }

  /**
   * Callers that already hold the dependencies can use this directly; tracker is forwarded as the
   * module's last argument.
   */
  public static UserSeriesDataSource provideInstance(SeriesDetailsModule module,
      RemoteDataSource dataSource, SearchRepository search, ImageProvider imageProvider,
      d.b.a.d.a_2 schedulers, Logger tracker) {
    UserSeriesDataSource result = module.provideSeriesDataSource(dataSource, search,
        imageProvider, schedulers, tracker);
    // The module builds this result with new, so the value given to the null check is never null.
    c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override public UserSeriesDataSource get() {
    return proxyProvideSeriesDataSource(module, dataSourceProvider, daoProvider, apiProvider,
        timeProvider, dataProvider);
  }
}
