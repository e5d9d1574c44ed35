/*
 * Removes the series tag, then reschedules episode notifications once that removal has completed.
 * A removal error ends the chain before scheduling runs. A scheduling error is swallowed by
 * onErrorComplete, so the returned Completable still completes normally in that case.
 */
package com.dornetor.tvaddict.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.series.sync.UserDataRepository
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationScheduler
import io.reactivex.Completable

class SeriesNotificationEnabler(private val userRepository: UserDataRepository, private val setEpisodeNotificationsUseCase: EpisodeNotificationScheduler, private val schedulersProvider: SchedulerProvider) {

    fun enableSeriesNotifications(seriesId: Int, seriesName: String): Completable {
        return userRepository.removeSeriesTag(seriesId, seriesName)
                .andThen(setEpisodeNotificationsUseCase.schedule().onErrorComplete().subscribeOn(schedulersProvider.io())
                        .observeOn(schedulersProvider.mainThread()))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
    }
}
