package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler
import f.a.b_2

class SeriesNotificationsRemover(private val userRepository: UserDataRepository, private val removeSeriesEpisodeNotificationsUseCase: SeriesNotificationScheduler, private val schedulersProvider: SchedulerProvider) {

    /**
     * scheduleForSeries(seriesId) is called while this chain is being built, on every call to this
     * method, even if the returned value is never subscribed.
     */
    fun removeSeriesNotifications(seriesId: Int): b_2 {
        return userRepository.removeSeries(seriesId)
                .b(schedulersProvider.io())
                .a(removeSeriesEpisodeNotificationsUseCase.scheduleForSeries(seriesId).b())
                .b(schedulersProvider.io())
                .a(schedulersProvider.mainThread())
    }
}
