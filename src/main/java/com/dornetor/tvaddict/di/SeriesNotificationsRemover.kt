package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler
import io.reactivex.Completable

class SeriesNotificationsRemover(private val userRepository: UserDataRepository, private val removeSeriesEpisodeNotificationsUseCase: SeriesNotificationScheduler, private val schedulersProvider: SchedulerProvider) {

    /**
     * scheduleForSeries(seriesId) is called while this chain is being built, on every call to this
     * method, even if the returned value is never subscribed.
     */
    fun removeSeriesNotifications(seriesId: Int): Completable {
        return userRepository.deleteSeries(seriesId)
                .subscribeOn(schedulersProvider.io())
                .andThen(removeSeriesEpisodeNotificationsUseCase.scheduleForSeries(seriesId).onErrorComplete())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
    }
}
