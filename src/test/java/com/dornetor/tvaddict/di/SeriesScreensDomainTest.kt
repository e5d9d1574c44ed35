/*
 * Drives the use cases behind the series details, episode pager and search screens through a Koin
 * container that DomainGraph starts before each test. Each test resolves a use case from that
 * container, subscribes with test() and hands the observer to DomainGraph.await or awaitUntil
 * before reading its values. The pager test chains two steps: the season's summaries feed the
 * index lookup, which needs the list itself and not a series id. The search test first writes a
 * series to the user store and then waits for the search stream to reflect it.
 */
package com.dornetor.tvaddict.di

import com.dornetor.tvaddict.di.DomainGraph.await
import com.dornetor.tvaddict.di.DomainGraph.awaitUntil
import com.dornetor.tvaddict.di.DomainGraph.episodeDetailsLoader
import com.dornetor.tvaddict.di.DomainGraph.episodeIndexLookup
import com.dornetor.tvaddict.di.DomainGraph.episodeListLoader
import com.dornetor.tvaddict.di.DomainGraph.episodeTitleLoader
import com.dornetor.tvaddict.di.DomainGraph.nextEpisodeFetcher
import com.dornetor.tvaddict.di.DomainGraph.seriesAdder
import com.dornetor.tvaddict.di.DomainGraph.seriesSearchRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinContext
import org.robolectric.RobolectricTestRunner

/** Series details (next episode), the episode pager's lists and the old search, on the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SeriesScreensDomainTest {

    /**
     * Assigned in start before every test, so each test resolves its use cases from a container
     * started just for it.
     */
    private lateinit var koin: KoinContext

    @Before
    fun start() {
        koin = DomainGraph.start()
    }

    @Test
    fun findsTheNextEpisodeOfASeries() {
        // "First Light" airs in three days; "Doppler" a week later; episode 3 has no date yet.
        val next = await(koin.nextEpisodeFetcher().fetchNextEpisode(81004).test()).values().first()
        // first() keeps only the first emission, and the asserts check that it carries the series
        // id and name as well as the episode fields.
        assertEquals(81004101, next.id)
        assertEquals(1, next.seasonNum)
        assertEquals(81004, next.seriesId)
        assertEquals("Northern Signal", next.seriesName)
    }

    @Test
    fun listsTheEpisodesOfASeasonWithTheirIndexAndTitle() {
        val summaries = await(koin.episodeListLoader().loadSeasonEpisodes(81001, 2).test()).values().single()
        assertEquals(listOf("1 Episode Return Voyage", "2 Episode Ballast", "3 Episode Signal Fire", "4 Episode Breakwater",
                "5 Episode High Water"), summaries.map { it.episodeTitle })
        // The index is a position within the summaries just loaded, so the lookup takes that list;
        // episodeIndexLookup is called on its own, not on koin.
        assertEquals(2, await(episodeIndexLookup().findEpisodeIndex(81001203, summaries).test()).values().single())

        val titles = koin.episodeTitleLoader()
        assertEquals("Season 2", await(titles.loadEpisodeTitle(81001, 2).test()).values().single())
        // Season 0 yields "Specials", and a season number the series does not have yields an empty
        // string, not an error.
        assertEquals("Specials", await(titles.loadEpisodeTitle(81001, 0).test()).values().single())
        assertEquals("", await(titles.loadEpisodeTitle(81001, 7).test()).values().single())
    }

    @Test
    fun loadsTheDetailsOfAnEpisode() {
        // The episode page passes the episode id first, as EpisodeDetailsFragment does.
        val details = await(koin.episodeDetailsLoader().loadEpisodeDetails(81001201, 81001).test()).values().first()
        assertEquals(81001201, details.id)
        assertEquals("A stranger asks about the lighthouse.", details.overview)
        assertEquals(false, details.isWatched)
    }

    @Test
    fun searchesSeriesFlaggingThoseTheUserHas() {
        // The add is awaited before searching, so the series is already in the user store when the
        // search starts.
        await(koin.seriesAdder().addSeries(81002, "Harbour Nights").test())
        // The results come again as the user's series arrive from the user store.
        val search = koin.seriesSearchRepository().search("Harbour").test()
        // Earlier emissions can still show every result unflagged, so the wait runs until some
        // emission carries a flag, not just until the first one.
        awaitUntil { search.values().any { results -> results.any { it.isSeriesAdded } } }
        val results = search.values().last()
        // Newest first by first-aired date.
        assertEquals(listOf("Harbour Lights", "Harbour Nights"), results.map { it.seriesName() })
        // Only the added series is flagged; "Harbour Lights" matches the query but is not in the
        // user store.
        assertEquals(listOf(false, true), results.map { it.isSeriesAdded })
    }
}
