/*
 * Builds a UserSeriesDataSource through SeriesDetailsModule for Dagger. get() hands the stored
 * providers to proxyProvideSeriesDataSource, which resolves each one and passes the values to
 * provideInstance, which calls the module and rejects a null result. The factory keeps no built
 * instance, so every get() resolves all five providers again and asks the module for a new object.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import app.scheduler.SchedulerProvider;
import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeriesDataSourceFactory implements Factory<UserSeriesDataSource> {
  private final SeriesDetailsModule module;
  /**
   * Each provider feeds one module parameter in this order: dataSourceProvider gives the
   * RemoteDataSource, daoProvider the SearchRepository, apiProvider the ImageProvider,
   * timeProvider the SchedulerProvider and dataProvider the Logger.
   */
  private final Provider<RemoteDataSource> dataSourceProvider;
  private final Provider<SearchRepository> daoProvider;
  private final Provider<ImageProvider> apiProvider;
  private final Provider<SchedulerProvider> timeProvider;
  private final Provider<Logger> dataProvider;

  public SeriesDataSourceFactory(SeriesDetailsModule module,
      Provider<RemoteDataSource> dataSourceProvider, Provider<SearchRepository> daoProvider,
      Provider<ImageProvider> apiProvider, Provider<SchedulerProvider> timeProvider,
      Provider<Logger> dataProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
    this.timeProvider = timeProvider;
    this.dataProvider = dataProvider;
  }

  public static SeriesDataSourceFactory create(SeriesDetailsModule module,
      Provider<RemoteDataSource> dataSourceProvider, Provider<SearchRepository> daoProvider,
      Provider<ImageProvider> apiProvider, Provider<SchedulerProvider> timeProvider,
      Provider<Logger> dataProvider) {
    return new SeriesDataSourceFactory(module, dataSourceProvider, daoProvider, apiProvider,
        timeProvider, dataProvider);
  }

  public static UserSeriesDataSource proxyProvideSeriesDataSource(SeriesDetailsModule module,
      Provider<RemoteDataSource> dataSourceProvider, Provider<SearchRepository> daoProvider,
      Provider<ImageProvider> apiProvider, Provider<SchedulerProvider> timeProvider,
      Provider<Logger> dataProvider) {
    // The get() calls run left to right, so the RemoteDataSource is resolved first and the Logger
    // last; an exception from any provider stops the build before the module is called.
    return provideInstance(module, dataSourceProvider.get(), daoProvider.get(), apiProvider.get(),
        timeProvider.get(), dataProvider.get());
  }

  public static UserSeriesDataSource provideInstance(SeriesDetailsModule module,
      RemoteDataSource dataSource, SearchRepository search, ImageProvider imageProvider,
      SchedulerProvider schedulers, Logger tracker) {
    UserSeriesDataSource result = module.provideSeriesDataSource(dataSource, search,
        imageProvider, schedulers, tracker);
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override public UserSeriesDataSource get() {
    return proxyProvideSeriesDataSource(module, dataSourceProvider, daoProvider, apiProvider,
        timeProvider, dataProvider);
  }
}
