package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler
import io.reactivex.Completable

class SeriesNotificationsRemover(private val userRepository: UserDataRepository, private val removeSeriesEpisodeNotificationsUseCase: SeriesNotificationScheduler, private val schedulersProvider: SchedulerProvider) {

    /**
     * scheduleForSeries(seriesId) is called while this chain is being built, on every call to this
     * method, even if the returned value is never subscribed. It runs before the series is deleted:
     * finding the alarms downloads the episodes again, whose cache rows need the series row.
     */
    fun removeSeriesNotifications(seriesId: Int): Completable {
        return removeSeriesEpisodeNotificationsUseCase.scheduleForSeries(seriesId).onErrorComplete()
                .andThen(userRepository.deleteSeries(seriesId).subscribeOn(schedulersProvider.io()))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
    }
}
