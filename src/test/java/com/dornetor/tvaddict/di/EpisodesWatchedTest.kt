/*
 * Drives the watched-state use cases from DomainGraph on a freshly started graph per test, then
 * reads back through RemoteDataSource which episodes of series 81001 are stored as watched. The
 * single-episode toggle is checked by polling the stored state with awaitUntil rather than waiting
 * on its result. The mark-up-to chain completes, so it is awaited directly.
 */
package com.dornetor.tvaddict.di

import com.dornetor.tvaddict.di.DomainGraph.await
import com.dornetor.tvaddict.di.DomainGraph.awaitUntil
import com.dornetor.tvaddict.di.DomainGraph.episodeInformationLoader
import com.dornetor.tvaddict.di.DomainGraph.get
import com.dornetor.tvaddict.di.DomainGraph.seasonEpisodesLoader
import com.dornetor.tvaddict.di3.RemoteDataSource
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinContext
import org.robolectric.RobolectricTestRunner

/** Seasons, episode details and the to-watch sheet: mark one episode, or all up to one, watched. */
@RunWith(RobolectricTestRunner::class)
class EpisodesWatchedTest {

    private lateinit var koin: KoinContext

    @Before
    fun start() {
        // Each test gets a newly started graph with a signed-in guest.
        koin = DomainGraph.start()
    }

    /** Ids of the stored episodes of [seriesId] that are watched. */
    private fun watched(seriesId: Int): List<Int> =
            await(koin.get<RemoteDataSource>().getWatchedEpisodes(seriesId).test()).values().single()
                    .values.filter { it.isWatched }.map { it.id }.sorted()

    @Test
    fun marksAnEpisodeWatchedAndBack() {
        // The user store's write stream stays open, so these Completables do not end.
        val loader = koin.episodeInformationLoader()
        loader.loadEpisodeInformation(81001, 81001201).test()
        awaitUntil { watched(81001).isNotEmpty() }
        assertEquals(listOf(81001201), watched(81001))

        // The same call for the same episode a second time flips it back to unwatched, as the
        // check below expects.
        loader.loadEpisodeInformation(81001, 81001201).test()
        awaitUntil { watched(81001).isEmpty() }
        assertEquals(emptyList<Int>(), watched(81001))
    }

    @Test
    fun marksEveryEpisodeUpToOneWatched() {
        // Unlike the toggle, this chain completes, so await returns once it ends and the stored
        // state can be read at once.
        await(koin.seasonEpisodesLoader().loadEpisodesForSeason(2, 2, 81001).test()).assertComplete()
        // All of season 1 and season 2 up to episode 2; the specials (season 0) stay unwatched.
        assertEquals(listOf(81001101, 81001102, 81001103, 81001104, 81001105, 81001201, 81001202), watched(81001))
    }
}
