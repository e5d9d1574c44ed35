package com.dornetor.tvaddict.features.seriesdetails.nextepisode

import com.dornetor.tvaddict.di3.RemoteDataSource
import f.a.b_2

class FavouriteSeriesUpdater(private val remoteDatabase: RemoteDataSource) {

    /**
     * The remote write sits inside a lambda, so calling this method alone does not perform it.
     */
    fun updateFavourite(seriesId: Int, isFavourite: Boolean): b_2 =
            b_2.b { remoteDatabase.setSeriesListed(seriesId, isFavourite) }

}
