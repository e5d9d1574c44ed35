/*
 * Builds a TodaysEpisodesLoader from six dependencies, each fetched through koinContext and cast
 * to its class: a UserSeriesDataSource, an EpisodeApi, a TodaysEpisodeMapper, a StringComparator,
 * a SchedulerProvider and a Logger. The fetches run top to bottom in argument order before the
 * loader's constructor runs, and each invocation yields a new loader. Any result that does not
 * match its cast makes the whole call throw, so no partly built loader is returned.
 */
package com.dornetor.tvaddict.features.di2

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource
import com.dornetor.tvaddict.di.StringComparator
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodeMapper
import com.dornetor.tvaddict.features.mainuiseries.TodaysEpisodesLoader
import com.dornetor.tvaddict.logging.Logger

internal class SeriesDetailsDefinition(private val koinContext: n.b.d.a.a_2) : (n.b.c.e.a_2) -> TodaysEpisodesLoader {
    override fun invoke(it: n.b.c.e.a_2): TodaysEpisodesLoader {
        // Parameter names differ from the fetched types: the EpisodeApi goes in as
        // episodesRepository and the StringComparator as alphabeticallySorter, so match by name
        // when reordering or adding arguments.
        return TodaysEpisodesLoader(
            userSeriesRepository = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    UserSeriesDataSource::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as UserSeriesDataSource,
            episodesRepository = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    EpisodeApi::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as EpisodeApi,
            todaysEpisodeMapper = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    TodaysEpisodeMapper::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as TodaysEpisodeMapper,
            alphabeticallySorter = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    StringComparator::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as StringComparator,
            schedulersProvider = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    SchedulerProvider::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as SchedulerProvider,
            localLogger = koinContext.c().a().a(
                n.b.c.d.d_2(
                    "",
                    Logger::class,
                    null,
                    n.b.c.e.b_2.a()
                )
            ) as Logger
        )
    }

}
