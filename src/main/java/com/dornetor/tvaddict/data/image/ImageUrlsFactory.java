/*
 * Supplies CachedImageMapper objects through the dagger Factory interface. It resolves a Resources
 * object from its provider and passes it to the image SearchModule's provideImageUrls. Each get
 * call resolves Resources again and builds a new mapper, and a null result is turned into a
 * NullPointerException.
 */
package com.dornetor.tvaddict.data.image;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageUrlsFactory implements Factory<CachedImageMapper> {
    private final Provider<Resources> resourcesProvider;

    public ImageUrlsFactory(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static ImageUrlsFactory create(Provider<Resources> resourcesProvider) {
        return new ImageUrlsFactory(resourcesProvider);
    }

    public static CachedImageMapper provideImageUrls(Provider<Resources> resourcesProvider) {
        return proxyProvideImageUrls(resourcesProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the message if the module
     * returns null; otherwise the mapper is returned unchanged.
     */
    public static CachedImageMapper proxyProvideImageUrls(Resources resources) {
        return Preconditions.checkNotNull(SearchModule.provideImageUrls(resources),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CachedImageMapper get() {
        return provideImageUrls(resourcesProvider);
    }
}
