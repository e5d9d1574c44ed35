/*
 * Supplies ImageSorter objects: create hands out one shared factory instance, while each get
 * builds a new ImageSorter with its no-argument constructor.
 */
package com.dornetor.tvaddict.data.image;

import dagger.internal.Factory;

public final class SearchModuleFactory implements Factory<ImageSorter> {
    private static final SearchModuleFactory INSTANCE = new SearchModuleFactory();

    public static SearchModuleFactory create() {
        return INSTANCE;
    }

    public static ImageSorter newSearchCacheHolder() {
        return new ImageSorter();
    }

    @Override
    public ImageSorter get() {
        return newSearchCacheHolder();
    }
}
