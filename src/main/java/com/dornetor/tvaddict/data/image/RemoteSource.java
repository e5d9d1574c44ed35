/*
 * Assembles a DefaultImagesRetriever from seven dependencies: a ValidityStore, the image DAO, the
 * ImageRepository, mappers for API and cached images, a logger and schedulers. get passes the
 * stored providers to provide, which resolves each one and calls the constructor, so every get
 * yields a new retriever. The factory holds no other state, and nothing is resolved before get or
 * provide runs.
 */
package com.dornetor.tvaddict.data.image;

import app.scheduler.SchedulerProvider;
import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.core.data.cache.image.ImageDao;
import com.dornetor.tvaddict.cache.validation.ValidityStore;
import com.dornetor.tvaddict.logging.Logger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteSource implements Factory<DefaultImagesRetriever> {
    /**
     * Providers are kept unresolved, and each get call asks every one of them again, so the
     * retriever receives whatever instances they return at that moment.
     */
    private final Provider<ValidityStore> cacheValidatorProvider;
    private final Provider<ImageDao> imagesDaoProvider;
    private final Provider<ImageRepository> imagesServiceProvider;
    private final Provider<ApiImageMapper> apiImageMapperProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<CachedImageMapper> cachedImageMapperProvider;
    private final Provider<SchedulerProvider> schedulersProvider;

    /**
     * Only stores the seven providers, so constructing the factory triggers no get call and
     * creates no dependency.
     */
    public RemoteSource(Provider<ValidityStore> cacheValidatorProvider,
                        Provider<ImageDao> imagesDaoProvider,
                        Provider<ImageRepository> imagesServiceProvider,
                        Provider<ApiImageMapper> apiImageMapperProvider,
                        Provider<Logger> loggerProvider,
                        Provider<CachedImageMapper> cachedImageMapperProvider,
                        Provider<SchedulerProvider> schedulersProvider) {
        this.cacheValidatorProvider = cacheValidatorProvider;
        this.imagesDaoProvider = imagesDaoProvider;
        this.imagesServiceProvider = imagesServiceProvider;
        this.apiImageMapperProvider = apiImageMapperProvider;
        this.loggerProvider = loggerProvider;
        this.cachedImageMapperProvider = cachedImageMapperProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static entry equivalent to the constructor; it returns a new factory on each call rather
     * than a shared instance.
     */
    public static RemoteSource create(Provider<ValidityStore> cacheValidatorProvider,
                                      Provider<ImageDao> imagesDaoProvider,
                                      Provider<ImageRepository> imagesServiceProvider,
                                      Provider<ApiImageMapper> apiImageMapperProvider,
                                      Provider<Logger> loggerProvider,
                                      Provider<CachedImageMapper> cachedImageMapperProvider,
                                      Provider<SchedulerProvider> schedulersProvider) {
        return new RemoteSource(cacheValidatorProvider, imagesDaoProvider, imagesServiceProvider,
                                apiImageMapperProvider, loggerProvider, cachedImageMapperProvider,
                                schedulersProvider);
    }

    /**
     * Usable without a factory object. Arguments are evaluated left to right, so the providers are
     * resolved in parameter order, and an exception from one stops the rest from being called.
     * There is no null check, since a constructor call cannot return null.
     */
    public static DefaultImagesRetriever provide(Provider<ValidityStore> cacheValidatorProvider,
                                                 Provider<ImageDao> imagesDaoProvider,
                                                 Provider<ImageRepository> imagesServiceProvider,
                                                 Provider<ApiImageMapper> apiImageMapperProvider,
                                                 Provider<Logger> loggerProvider,
                                                 Provider<CachedImageMapper> cachedImageMapperProvider,
                                                 Provider<SchedulerProvider> schedulersProvider) {
        // The argument order follows the DefaultImagesRetriever constructor, with the validity
        // store first and the schedulers last.
        return new DefaultImagesRetriever(cacheValidatorProvider.get(), imagesDaoProvider.get(),
                                          imagesServiceProvider.get(), apiImageMapperProvider.get(),
                                          loggerProvider.get(), cachedImageMapperProvider.get(),
                                          schedulersProvider.get());
    }

    /**
     * Delegates to provide with this factory's own providers.
     */
    @Override
    public DefaultImagesRetriever get() {
        return provide(cacheValidatorProvider, imagesDaoProvider, imagesServiceProvider,
                       apiImageMapperProvider, loggerProvider, cachedImageMapperProvider,
                       schedulersProvider);
    }
}
