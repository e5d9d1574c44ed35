/*
 * Holds the static construction rules for the image-loading graph, which the Factory classes in
 * this package call. It builds the caches, the mappers and the CachingImageProvider, plus
 * interface bindings that simply return their argument.
 */
package com.dornetor.tvaddict.data.image;

import android.content.res.Resources;

import app.scheduler.SchedulerProvider;
import com.dornetor.tvaddict.data.repository.cache.SeriesCacheSource;
import com.dornetor.tvaddict.data.repository.cache.SeriesDataSource;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import java.util.List;

public class SearchModule {

    /**
     * Parameter order differs from the CachingImageProvider constructor, which takes the logger
     * first and the schedulers last; the arguments are reordered here.
     */
    static CachingImageProvider provideSearchPresenter(SchedulerProvider schedulers, Logger logger,
            ImageSorter imageSorter, ImagesRetriever imagesRetriever,
            SeriesDataSource<List<Image>> cache) {
        return new CachingImageProvider(logger, imageSorter, imagesRetriever, cache, schedulers);
    }

    static SeriesDataSource<List<Image>> provideSearchCache(SchedulerProvider schedulers,
            Logger logger) {
        return new SeriesCacheSource<>(schedulers, logger);
    }

    static ApiImageMapper provideSearchResultsBuilder() {
        return new ApiImageMapper();
    }

    static CachedImageMapper provideImageUrls(Resources resources) {
        // The system property tvaddict.image.url, when set, replaces both the image and the
        // thumbnail base URL; when unset, each falls back to its own string resource. Both
        // resource lookups run even when the property is set, because the default argument is
        // evaluated first.
        return new CachedImageMapper(System.getProperty("tvaddict.image.url", resources.getString(R.string.image_base_url)),
                                     System.getProperty("tvaddict.image.url", resources.getString(R.string.thumbnail_base_url)));
    }

    static ImageProvider provideSearchView(CachingImageProvider presenter) {
        return presenter;
    }

    static ImagesRetriever provideSearchModel(DefaultImagesRetriever retriever) {
        return retriever;
    }
}
