package com.dornetor.tvaddict.features.upcomingepisodes.di

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.features.home.towatch.injection.Clock
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode
import com.dornetor.tvaddict.series.sync.UserDataRepository
import io.reactivex.Observable

class UpcomingEpisodesUseCase(
    userRepository: UserDataRepository,
    private val seriesTimezoneCurrentTimeProvider: Clock,
    unwatchedEpisodeMapUpdater: UnwatchedEpisodeMapUpdater,
    upcomingEpisodeMapper: UpcomingEpisodeMapper,
    schedulersProvider: SchedulerProvider,
    quietHoursEnd: Int) {

    /**
     * Subscribers get onComplete with no onNext. A consumer that needs a first item, such as
     * firstOrError, fails with NoSuchElementException.
     */
    fun getUpcomingEpisodes(): Observable<MutableList<UpcomingEpisode>> {

        seriesTimezoneCurrentTimeProvider.now()

        // No upcoming episodes are loaded; the stream completes without items
        return Observable.empty()
    }
}
