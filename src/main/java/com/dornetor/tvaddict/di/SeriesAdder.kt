/*
 * Adds the series tag through the user repository, with subscription on the I/O scheduler and
 * completion or error delivered on the main thread.
 */
package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import io.reactivex.Completable

class SeriesAdder(private val userRepository: UserDataRepository, private val schedulersProvider: SchedulerProvider) {

    fun addSeries(seriesId: Int, seriesName: String): Completable {
        return userRepository.addSeriesTag(seriesId, seriesName)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
    }
}
