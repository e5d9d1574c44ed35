/*
 * Builds the cache that holds lists of Image values, typed as a SeriesDataSource, for injection.
 * get resolves a SchedulerProvider from apiProvider and a Logger from dataProvider.
 * SearchModule.provideSearchCache then wraps them in a new SeriesCacheSource, so every get yields
 * a separate cache instance.
 */
package com.dornetor.tvaddict.data.image;

import app.scheduler.SchedulerProvider;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class SearchCacheFactory implements Factory<SeriesDataSource<List<Image>>> {
    /**
     * Supplies the SchedulerProvider, while dataProvider below supplies the Logger.
     */
    private final Provider<SchedulerProvider> apiProvider;
    private final Provider<Logger> dataProvider;

    public SearchCacheFactory(Provider<SchedulerProvider> apiProvider, Provider<Logger> dataProvider) {
        this.apiProvider = apiProvider;
        this.dataProvider = dataProvider;
    }

    public static SearchCacheFactory create(
            Provider<SchedulerProvider> apiProvider,
            Provider<Logger> dataProvider) {
        return new SearchCacheFactory(apiProvider, dataProvider);
    }

    public static SeriesDataSource<List<Image>> provideSearchCache(
            Provider<SchedulerProvider> apiProvider, Provider<Logger> dataProvider) {
        return proxyProvideSearchCache(apiProvider.get(), dataProvider.get());
    }

    public static SeriesDataSource<List<Image>> proxyProvideSearchCache(
            SchedulerProvider schedulers, Logger logger) {
        // A null from the module becomes a NullPointerException with this message; as written, the
        // module always returns a freshly constructed object.
        return Preconditions.checkNotNull(SearchModule.provideSearchCache(schedulers, logger),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SeriesDataSource<List<Image>> get() {
        return provideSearchCache(apiProvider, dataProvider);
    }
}
