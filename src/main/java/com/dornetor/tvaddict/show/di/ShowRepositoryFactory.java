package com.dornetor.tvaddict.show.di;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.Logger;

/**
 * Builds a SeriesListProvider from five suppliers. Every get() call constructs a new instance;
 * none is cached between calls.
 */
public final class ShowRepositoryFactory implements e.c.b_2<SeriesListProvider> {
    private final g.a.a_2<RemoteDataSource> dataSourceProvider;

    private final g.a.a_2<SearchRepository> imageProvider;

    private final g.a.a_2<ImageProvider> cacheProvider;

    private final g.a.a_2<SchedulerProvider> networkProvider;

    private final g.a.a_2<Logger> settingsProvider;

    /**
     * Only stores the suppliers. Nothing is read from them until get() or newInstance runs.
     */
    public ShowRepositoryFactory(g.a.a_2<RemoteDataSource> dataSourceProvider, g.a.a_2<SearchRepository> imageProvider, g.a.a_2<ImageProvider> cacheProvider, g.a.a_2<SchedulerProvider> networkProvider, g.a.a_2<Logger> settingsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.imageProvider = imageProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ShowRepositoryFactory create(g.a.a_2<RemoteDataSource> dataSourceProvider, g.a.a_2<SearchRepository> imageProvider, g.a.a_2<ImageProvider> cacheProvider, g.a.a_2<SchedulerProvider> networkProvider, g.a.a_2<Logger> settingsProvider) {
        return new ShowRepositoryFactory(dataSourceProvider, imageProvider, cacheProvider, networkProvider, settingsProvider);
    }

    /**
     * Calls get() once on each supplier, left to right, and passes the values in this order. The
     * field names do not match their types: imageProvider holds the SearchRepository,
     * cacheProvider the ImageProvider, networkProvider the SchedulerProvider and settingsProvider
     * the Logger.
     */
    public static SeriesListProvider newInstance(g.a.a_2<RemoteDataSource> dataSourceProvider, g.a.a_2<SearchRepository> imageProvider, g.a.a_2<ImageProvider> cacheProvider, g.a.a_2<SchedulerProvider> networkProvider, g.a.a_2<Logger> settingsProvider) {
        return new SeriesListProvider(dataSourceProvider.get(), imageProvider.get(), cacheProvider.get(), networkProvider.get(), settingsProvider.get());
    }

    @Override
    public SeriesListProvider get() {
        return newInstance(dataSourceProvider, imageProvider, cacheProvider, networkProvider, settingsProvider);
    }
}
