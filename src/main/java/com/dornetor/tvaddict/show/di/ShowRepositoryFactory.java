/*
 * Builds SeriesListProvider instances for Dagger from five providers: a remote data source, a
 * search repository, an image provider, a scheduler provider and a logger. The constructor and
 * create only store the providers; each get resolves all five once and passes them, in declaration
 * order, to a new SeriesListProvider.
 */
package com.dornetor.tvaddict.show.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.Logger;

public final class ShowRepositoryFactory implements dagger.internal.Factory<SeriesListProvider> {
    private final javax.inject.Provider<RemoteDataSource> dataSourceProvider;

    /**
     * Holds the SearchRepository provider, passed as the second constructor argument.
     */
    private final javax.inject.Provider<SearchRepository> imageProvider;

    /**
     * Holds the ImageProvider provider, passed as the third constructor argument.
     */
    private final javax.inject.Provider<ImageProvider> cacheProvider;

    /**
     * Holds the SchedulerProvider provider, passed as the fourth constructor argument.
     */
    private final javax.inject.Provider<SchedulerProvider> networkProvider;

    /**
     * Holds the Logger provider, passed last.
     */
    private final javax.inject.Provider<Logger> settingsProvider;

    public ShowRepositoryFactory(javax.inject.Provider<RemoteDataSource> dataSourceProvider, javax.inject.Provider<SearchRepository> imageProvider, javax.inject.Provider<ImageProvider> cacheProvider, javax.inject.Provider<SchedulerProvider> networkProvider, javax.inject.Provider<Logger> settingsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.imageProvider = imageProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ShowRepositoryFactory create(javax.inject.Provider<RemoteDataSource> dataSourceProvider, javax.inject.Provider<SearchRepository> imageProvider, javax.inject.Provider<ImageProvider> cacheProvider, javax.inject.Provider<SchedulerProvider> networkProvider, javax.inject.Provider<Logger> settingsProvider) {
        return new ShowRepositoryFactory(dataSourceProvider, imageProvider, cacheProvider, networkProvider, settingsProvider);
    }

    public static SeriesListProvider newInstance(javax.inject.Provider<RemoteDataSource> dataSourceProvider, javax.inject.Provider<SearchRepository> imageProvider, javax.inject.Provider<ImageProvider> cacheProvider, javax.inject.Provider<SchedulerProvider> networkProvider, javax.inject.Provider<Logger> settingsProvider) {
        // Each provider is asked once, left to right; a provider that throws leaves the later ones
        // unasked, and no SeriesListProvider is made.
        return new SeriesListProvider(dataSourceProvider.get(), imageProvider.get(), cacheProvider.get(), networkProvider.get(), settingsProvider.get());
    }

    @Override
    public SeriesListProvider get() {
        return newInstance(dataSourceProvider, imageProvider, cacheProvider, networkProvider, settingsProvider);
    }
}
