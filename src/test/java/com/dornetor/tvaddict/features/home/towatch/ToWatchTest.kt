/*
 * Tests the to-watch sheet end to end. A watched series' aired, unwatched episodes are written
 * into an EpisodeCache by one factory-built object and read back by another. The loader then maps
 * them into season headers and episode rows. rows flattens a sheet into strings so whole sequences
 * can be compared. The first test also marks an episode watched remotely and waits until the
 * loader drops it; the second drives the mapper directly to show where headers go.
 */
package com.dornetor.tvaddict.features.home.towatch

import app.recycler.list.ListItem
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.data.remote.Episode
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation
import com.dornetor.tvaddict.di.FormatterFactory
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.di.modules.RepositoryKoin.get
import com.dornetor.tvaddict.features.home.SignedInUser
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeCache
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeSinkFactory
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodeStoreFactory
import com.dornetor.tvaddict.features.home.towatch.injection.EpisodesRepositoryFactory
import com.dornetor.tvaddict.features.home.towatch.injection.ToWatchInteractorFactory
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode
import com.dornetor.tvaddict.features.home.towatch.injection.UtcClockFactory
import com.dornetor.tvaddict.features.home.towatch.injection.ViewTrackerFactory
import com.dornetor.tvaddict.series.sync.UserDataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The to-watch sheet: the aired, unwatched episodes of one series, by season and without the
 * specials, written to the to-watch cache and read back through the loader, as the Dagger
 * factories of features/home/towatch/injection join them.
 */
@RunWith(RobolectricTestRunner::class)
class ToWatchTest {

    /**
     * Headers become "season N" and episodes "SxE title". Any other item falls back to toString,
     * so an unexpected row still appears in a failed comparison.
     */
    private fun rows(list: List<ListItem>) = list.map {
        when (it) {
            is UnwatchedEpisodeHeader -> "season ${it.seasonNum}"
            is UnwatchedEpisode -> "${it.seasonNum}x${it.episodeNum} ${it.episodeTitle}"
            else -> it.toString()
        }
    }

    @Test
    fun airedUnwatchedEpisodesBySeasonThroughTheCache() {
        val user = SignedInUser(watching = listOf(81001 to "Harbour Lights"))
        val koin = user.koin
        // One cache behind both the writer and the source, as the app graph scopes it.
        val cache = EpisodeCache()
        // The writer and the source must receive this same cache instance, otherwise the loader
        // would read nothing the writer saved.
        val writer = EpisodeStoreFactory.create { cache }.get()
        val source = EpisodeSinkFactory.create { cache }.get()
        // The expected rows read "1 - Low Tide", and an episode with an empty name reads "1 -
        // N/A". That is where the "-" and "N/A" given to the formatter show up.
        val mapper = EpisodesRepositoryFactory.create(FormatterFactory.create({ "N/A" }, { "-" })).get()
        // The loader takes the scheduler from Koin plus the mapper and the cache-backed source, so
        // it reads what the writer stores.
        val loader = ToWatchInteractorFactory.create({ koin.get<SchedulerProvider>() }, { mapper }, { source }).get()
        val seriesFactory = ViewTrackerFactory.create().get()
        // The clock's now() is the cutoff passed to the aired-until query, which the Breakwater
        // and High Water assertion checks.
        val clock = UtcClockFactory.create().get()

        // The home's to-watch row writes each series' unwatched episodes, aired by now, to the cache.
        val series = RepositoryKoin.await(user.seriesList.getAllSeries().filter { it.isNotEmpty() }).values()[0][0]
        // Takes the first series of the first non-empty list, the only one this user has. The
        // chain writes each emitted set of unwatched episodes to the cache. The subscription is
        // kept as writing and disposed at the end, so it keeps running for the whole test.
        val writing = koin.get<UserDataRepository>().getUnwatchedEpisodesAiredUntil(series.id, clock.now())
                .map { seriesFactory.createSeriesWithUnwatchedEpisodes(series, it) }
                .flatMapSingle {
                    // toSingleDefault turns the save's completion into a Single, so flatMapSingle
                    // passes the series on only after each write completes.
                    writer.saveUnwatchedEpisodes(it.unwatchedEpisodes(), it.series().id, it.series().seriesName)
                            .toSingleDefault(it)
                }
                .subscribe()

        // Takes the first sheet the loader emits for this id and name.
        val sheet = RepositoryKoin.await(loader.loadUnwatchedEpisodes(81001, "Harbour Lights")).values()[0]
        assertEquals("Harbour Lights", sheet.seriesName)
        val shown = rows(sheet.unwatchedEpisodes)
        // Episodes come ordered by season, then number, and each season opens with a header.
        // take(9) compares only the start of the list.
        assertEquals(listOf("season 1", "1x1 1 - Low Tide", "1x2 2 - The Keeper", "1x3 3 - Fog Bank", "1x4 4 - Salt",
                "1x5 5 - Undertow", "season 2", "2x1 1 - Return Voyage", "2x2 2 - Ballast"), shown.take(9))
        assertTrue(shown.none { it == "season 0" || it.startsWith("0x") })   // specials filtered
        assertTrue(shown.none { it.contains("Breakwater") || it.contains("High Water") })  // not aired yet

        // Watching the first episode takes it off the list the sheet reads.
        val first = sheet.unwatchedEpisodes.filterIsInstance<UnwatchedEpisode>().first()
        // Saves the first row's episode through the remote with the boolean argument true. The
        // Completable becomes an Observable only so await can block on it.
        RepositoryKoin.await(user.remote.saveEpisodes(listOf(EpisodeInformation(first.id, 81001, 1, 1, "Low Tide", true, 0L, 0L)))
                .toSingleDefault(true).toObservable())
        // The loader may emit the old sheet first. The filter waits for a sheet whose first
        // episode row, at index 1 after the season header, is no longer Low Tide.
        val after = RepositoryKoin.await(loader.loadUnwatchedEpisodes(81001, "Harbour Lights")
                .filter { rows(it.unwatchedEpisodes)[1] != "1x1 1 - Low Tide" }).values()[0]
        assertEquals(listOf("season 1", "1x2 2 - The Keeper"), rows(after.unwatchedEpisodes).take(2))
        // Ends the writing subscription so it does not outlive the test.
        writing.dispose()
    }

    @Test
    fun aHeaderStartsEachRunOfOneSeason() {
        val mapper = EpisodesRepositoryFactory.create(FormatterFactory.create({ "N/A" }, { "-" })).get()
        // Ids are season * 100 + number, so 2x1 gets 201 and all ids stay distinct. Every other
        // field is zero or empty, which is why each row shows "N/A" as its name.
        val episodes = listOf(1 to 1, 1 to 2, 2 to 1, 1 to 3).map { (season, number) ->
            Episode.builder().setId(season * 100 + number).setDvdSeason(0).setOverview("").setLastUpdated(0)
                    .setAbsoluteNumber(0).setEpisodeName("").setFirstAired("").setAiredSeason(season)
                    .setDvdEpisodeNumber(0f).setAiredEpisodeNumber(number).setAirTime(0).build()
        }
        // Input order is kept, not sorted. 1x3 after 2x1 gets a second "season 1" header, because
        // a header appears whenever the season differs from the previous episode's.
        assertEquals(listOf("season 1", "1x1 1 - N/A", "1x2 2 - N/A", "season 2", "2x1 1 - N/A", "season 1", "1x3 3 - N/A"),
                rows(mapper.mapEpisodes(episodes, 7, "Lost")))
        // An empty episode list gives no rows at all, not even a header.
        assertEquals(emptyList<ListItem>(), mapper.mapEpisodes(emptyList(), 7, "Lost"))
    }
}
