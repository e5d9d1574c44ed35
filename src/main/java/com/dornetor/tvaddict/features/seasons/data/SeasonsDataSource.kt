/*
 * Turns a series id into a full image URL by reading the series from UserSeriesDataSource and
 * putting the configured base image URL in front of its image path.
 */
package com.dornetor.tvaddict.features.seasons.data

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource

class SeasonsDataSource(
        private val baseImageUrl: String,
        private val userSeriesRepository: UserSeriesDataSource,
        private val schedulersProvider: SchedulerProvider
) {

    /**
     * Only the first emitted series is used, and toSingle signals NoSuchElementException if none
     * arrives. The lookup is subscribed on the io scheduler and the result is delivered on
     * mainThread.
     */
    fun loadImageUrl(seriesId: Int): io.reactivex.Single<String> =
            userSeriesRepository
                    .getSeriesById(seriesId)
                    .map { seriesEntity ->
                        baseImageUrl + seriesEntity.image
                    }
                    .firstElement()
                    .toSingle()
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.mainThread())

}
