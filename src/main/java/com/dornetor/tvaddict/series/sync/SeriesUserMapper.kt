/*
 * Builds a UserSeriesBase from a downloaded series, its image and the user's event for that
 * series.
 */
package com.dornetor.tvaddict.series.sync

import com.dornetor.tvaddict.data.image.Image
import com.dornetor.tvaddict.di.modules.Download
import com.dornetor.tvaddict.events.SeriesEvent

class SeriesUserMapper {

    /**
     * A watchState of 0 marks the series as watching and 2 marks it as wishlisted. Any other value
     * leaves both flags false, and the two flags can never both be true.
     */
    fun buildUserSeries(series: Download, image: Image, seriesEvent: SeriesEvent) =
            UserSeriesBase.newBuilder()
                    .setId(series.sizeBytes())
                    .setImage(image.fileName)
                    .setSeriesName(series.message())
                    .setSeriesState(series.status())
                    .setEventAction(seriesEvent.eventAction)
                    .setInWatching(seriesEvent.seriesInformation.watchState == 0)
                    .setInWishlist(seriesEvent.seriesInformation.watchState == 2)
                    .setFavourite(seriesEvent.seriesInformation.isFavorite)
                    .setTitle(series.title())
                    .build()
}
