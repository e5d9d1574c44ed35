/*
 * Builds the CachingImageProvider from five dependencies. get passes the providers to
 * provideSearchPresenter, which resolves each one. proxyProvideSearchPresenter then hands the
 * resolved values to SearchModule.provideSearchPresenter and rejects a null result. Each get
 * yields a new CachingImageProvider, holding whatever instances the providers return at that
 * moment, since the module constructs it with new.
 */
package com.dornetor.tvaddict.data.image;

import app.scheduler.SchedulerProvider;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class SearchPresenterFactory implements Factory<CachingImageProvider> {
    /**
     * apiProvider yields the SchedulerProvider, dataProvider the Logger, modelProvider the
     * ImageSorter, viewProvider the ImagesRetriever and cacheProvider the image-list cache.
     */
    private final Provider<SchedulerProvider> apiProvider;
    private final Provider<Logger> dataProvider;
    private final Provider<ImageSorter> modelProvider;
    private final Provider<ImagesRetriever> viewProvider;
    private final Provider<SeriesDataSource<List<Image>>> cacheProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called, so building the factory
     * creates none of the dependencies.
     */
    public SearchPresenterFactory(Provider<SchedulerProvider> apiProvider,
                                  Provider<Logger> dataProvider,
                                  Provider<ImageSorter> modelProvider,
                                  Provider<ImagesRetriever> viewProvider,
                                  Provider<SeriesDataSource<List<Image>>> cacheProvider) {
        this.apiProvider = apiProvider;
        this.dataProvider = dataProvider;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.cacheProvider = cacheProvider;
    }

    public static SearchPresenterFactory create(Provider<SchedulerProvider> apiProvider,
                                   Provider<Logger> dataProvider,
                                   Provider<ImageSorter> modelProvider,
                                   Provider<ImagesRetriever> viewProvider,
                                   Provider<SeriesDataSource<List<Image>>> cacheProvider) {
        return new SearchPresenterFactory(apiProvider, dataProvider, modelProvider, viewProvider,
                                          cacheProvider);
    }

    /**
     * Arguments are evaluated left to right, so the providers are resolved in the order
     * schedulers, logger, sorter, retriever, cache. A failure in an earlier provider stops the
     * later ones from being called.
     */
    public static CachingImageProvider provideSearchPresenter(Provider<SchedulerProvider> apiProvider,
                                               Provider<Logger> dataProvider,
                                               Provider<ImageSorter> modelProvider,
                                               Provider<ImagesRetriever> viewProvider,
                                               Provider<SeriesDataSource<List<Image>>> cacheProvider) {
        return proxyProvideSearchPresenter(apiProvider.get(), dataProvider.get(), modelProvider.get(),
                                           viewProvider.get(), cacheProvider.get());
    }

    /**
     * Usable directly with values that are already built. SearchModule.provideSearchPresenter
     * reorders them into the CachingImageProvider constructor, and checkNotNull turns a null
     * result into a NullPointerException.
     */
    public static CachingImageProvider proxyProvideSearchPresenter(SchedulerProvider schedulers,
                                                                   Logger logger,
                                                                   ImageSorter imageSorter,
                                                                   ImagesRetriever imagesRetriever,
                                                                   SeriesDataSource<List<Image>> cache) {
        return Preconditions.checkNotNull(
                SearchModule.provideSearchPresenter(schedulers, logger, imageSorter, imagesRetriever, cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CachingImageProvider get() {
        return provideSearchPresenter(apiProvider,
                                      dataProvider,
                                      modelProvider,
                                      viewProvider,
                                      cacheProvider);
    }
}
