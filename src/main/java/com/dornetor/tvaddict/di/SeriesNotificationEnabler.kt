package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationScheduler
import f.a.b_2

class SeriesNotificationEnabler(private val userRepository: UserDataRepository, private val setEpisodeNotificationsUseCase: EpisodeNotificationScheduler, private val schedulersProvider: SchedulerProvider) {

    /**
     * schedule() is called while this chain is being built, on every call to this method, whether
     * or not the result is ever subscribed.
     */
    fun enableSeriesNotifications(seriesId: Int, seriesName: String): b_2 {
        return userRepository.addSeriesToWatching(seriesId, seriesName)
                .a(setEpisodeNotificationsUseCase.schedule().b().b(schedulersProvider.io())
                        .a(schedulersProvider.mainThread()))
                .b(schedulersProvider.io())
                .a(schedulersProvider.mainThread())
    }
}
