/*
 * Creates an UpcomingEpisodesLoader per invocation from six objects looked up through koinContext
 * by class, a UserDataRepository, a UserSeriesDataSource, a Clock, an UnwatchedEpisodeMapUpdater,
 * an UpcomingEpisodeMapper and a SchedulerProvider, plus one Int. The lookups run in argument
 * order and each result is cast to its type before the loader is built. The Int lookup differs
 * from every other one in the file: its d_2 carries the string
 * INTEGER_UPCOMING_EPISODES_THROTTLE_TIMEOUT where all the others pass an empty one.
 */
package com.dornetor.tvaddict.features.di2

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.features.home.towatch.injection.Clock
import com.dornetor.tvaddict.features.upcoming.UpcomingEpisodesLoader
import com.dornetor.tvaddict.features.upcomingepisodes.di.UnwatchedEpisodeMapUpdater
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodeMapper
import com.dornetor.tvaddict.series.sync.UserDataRepository

internal class UpcomingEpisodesDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> UpcomingEpisodesLoader {
    override fun invoke(it: n.b.c.e.a_2): UpcomingEpisodesLoader {
        // The last argument, refreshIntervalMillis, comes from the Int lookup; since it is cast
        // with as Int, a null or non-Int result throws and the loader is never created. The Clock
        // lookup likewise feeds the parameter named seriesTimezoneCurrentTimeProvider.
        return UpcomingEpisodesLoader(
            userRepository = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    UserDataRepository::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as UserDataRepository,
            userSeriesRepository = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    UserSeriesDataSource::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as UserSeriesDataSource,
            seriesTimezoneCurrentTimeProvider = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    Clock::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as Clock,
            unwatchedEpisodeMapUpdater = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    UnwatchedEpisodeMapUpdater::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as UnwatchedEpisodeMapUpdater,
            upcomingEpisodeMapper = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    UpcomingEpisodeMapper::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as UpcomingEpisodeMapper,
            schedulersProvider = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    SchedulerProvider::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as SchedulerProvider,
            refreshIntervalMillis = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "INTEGER_UPCOMING_EPISODES_THROTTLE_TIMEOUT",
                    Int::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as Int
        )
    }

}
