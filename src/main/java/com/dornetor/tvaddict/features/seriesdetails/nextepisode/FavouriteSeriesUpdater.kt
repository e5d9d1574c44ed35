/*
 * Wraps RemoteDataSource.setSeriesListed in a Completable, so the remote change runs only on
 * subscribe and any thrown error becomes onError.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode

import com.dornetor.tvaddict.di3.RemoteDataSource
import io.reactivex.Completable

class FavouriteSeriesUpdater(private val remoteDatabase: RemoteDataSource) {

    fun updateFavourite(seriesId: Int, isFavourite: Boolean): Completable =
            Completable.fromAction { remoteDatabase.setSeriesListed(seriesId, isFavourite) }

}
