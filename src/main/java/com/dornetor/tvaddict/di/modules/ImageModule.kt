/*
 * Registers Koin factories for mapping, sorting, retrieving and caching images, so each injection
 * gets a new instance. DefaultImagesRetriever and CachingImageProvider are built from seven and
 * five resolved dependencies and bound to the ImagesRetriever and ImageProvider interfaces.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.data.image.ApiImageMapper
import com.dornetor.tvaddict.data.image.CachedImageMapper
import com.dornetor.tvaddict.data.image.CachingImageProvider
import com.dornetor.tvaddict.data.image.DefaultImagesRetriever
import com.dornetor.tvaddict.data.image.ImageProvider
import com.dornetor.tvaddict.data.image.ImageSorter
import com.dornetor.tvaddict.data.image.ImagesRetriever
import org.koin.dsl.module.module

val imageModuleDefinition = module {
    factory {
        ApiImageMapper()
    }

    factory {
        // Both URLs are resolved by name, so String definitions under these names must exist in
        // the graph or resolution fails.
        val baseImageUrl: String = get("STRING_BASE_IMAGE_URL")
        val baseThumbnailUrl: String = get("STRING_BASE_THUMBNAIL_URL")
        CachedImageMapper(baseImageUrl, baseThumbnailUrl)
    }

    factory {
        ImageSorter()
    }

    factory<ImagesRetriever> {
        DefaultImagesRetriever(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }

    factory<ImageProvider> {
        CachingImageProvider(
                get(),
                get(),
                get(),
                get("CACHEDETERMINATOR_IMAGES"),
                get()
        )
    }
}
