/*
 * Signs a user in with watching, wishlist and favourite series, starts the main screen with
 * NewUi.start, and reads the home rails back as visible text through NewUi's row, tile and texts
 * helpers. rowTitles is given the number of rows the test expects. After each tile click,
 * NewUi.settle waits until an activity has been queued, and the started intent's class and extras
 * are then checked. The second test stores watched episodes before the start, so home is built
 * from them.
 */
package com.dornetor.tvaddict.features.newui.home

import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.api.StandIn
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.features.newui.NewUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home's rows, computed from the user's Firebase lists and the series database and
 * trending-shows stand-ins, in HomeCategory order with the empty ones left out; a tile opens the
 * series or the episode.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Uses NewUi.close, not the tab helper's close, because these tests start through NewUi.start.
     */
    @After
    fun close() = NewUi.close()

    @Test
    fun rowsFromTheUsersSeriesAndTheShowLists() {
        // The Quiet Hours is both watched and a favourite; Harbour Nights is only on the wishlist.
        NewUi.signIn(watching = listOf(81003 to "The Quiet Hours", 81001 to "Harbour Lights"),
                wishlist = listOf(81002 to "Harbour Nights"), favourites = listOf(81003))
        val main = NewUi.start()

        // No series of the user has ended with every episode watched: no Watched row.
        assertEquals(listOf("Watching", "To Watch", "Today's Episodes", "Upcoming Episodes", "Trending", "Anticipated",
                "Popular", "Wishlist", "Favourites"), NewUi.rowTitles(main, 9))
        // drop(1) removes the row title, the first text in a rail, and "View all" is filtered out,
        // leaving only tile names.
        fun tiles(title: String) = NewUi.texts(NewUi.row(main, title)).drop(1).filter { it != "View all" }
        // Continuing series are watched on; both have aired episodes left to watch.
        assertEquals(listOf("Harbour Lights", "The Quiet Hours"), tiles("Watching"))
        // Both rows are ordered by name, not in the order given to signIn.
        assertEquals(listOf("Harbour Lights", "The Quiet Hours"), tiles("To Watch"))
        // The Quiet Hours airs at 8 PM New York time: yesterday's episode is within today's UTC day.
        assertEquals(listOf("The Quiet Hours"), tiles("Today's Episodes"))
        // Only the count is checked, because which episodes are upcoming depends on the current
        // time.
        assertEquals(2, tiles("Upcoming Episodes").size)
        // The show lists keep the shows the series database has a thumbnail of, sorted by name.
        assertEquals(listOf("Harbour Lights", "Harbour Nights", "The Quiet Hours"), tiles("Trending"))
        assertEquals(listOf("Harbour Lights", "Northern Signal"), tiles("Anticipated"))
        assertEquals(listOf("Harbour Lights", "Harbour Nights", "The Quiet Hours"), tiles("Popular"))
        assertEquals(listOf("Harbour Nights"), tiles("Wishlist"))
        assertEquals(listOf("The Quiet Hours"), tiles("Favourites"))
        // The user's own rows offer "view all"; the show lists do not.
        assertEquals(listOf("Watching", "Wishlist", "Favourites"), NewUi.rows(main)
                .filter { it.findViewById<android.view.View>(ViewIds.seriesRailViewAll) != null }
                .map { NewUi.texts(it).first() })
    }

    @Test
    fun anEndedSeriesWithEveryEpisodeWatchedIsWatchedNotToWatch() {
        val remote = NewUi.signIn(watching = listOf(81002 to "Harbour Nights"))
        // Season-1 episodes 1 to 4 get the ids 81002100 + n, that is 81002101 to 81002104.
        val episodes = (1..4).map { EpisodeInformation(81002100 + it, 81002, it, 1, "", true, 0L, 0L) }
        // The save is awaited before start, so home is computed from the stored episodes.
        RepositoryKoin.await(remote.saveEpisodes(episodes).toSingleDefault(true).toObservable())
        val main = NewUi.start()

        // Nothing left to watch, today or later, and nothing in the wishlist or favourites.
        assertEquals(listOf("Trending", "Anticipated", "Popular", "Watched"), NewUi.rowTitles(main, 4))
        // Watched offers View all, so its texts are the title, then View all, then the single
        // tile.
        assertEquals(listOf("Watched", "View all", "Harbour Nights"), NewUi.texts(NewUi.row(main, "Watched")))
    }

    @Test
    fun aSeriesTileOpensTheSeriesAndAnEpisodeTileTheEpisode() {
        NewUi.signIn(watching = listOf(81003 to "The Quiet Hours"))
        val main = NewUi.start()
        // Called for its wait: all seven rows must be present before any tile is clicked.
        NewUi.rowTitles(main, 7)

        NewUi.tile(NewUi.row(main, "Trending"), "Harbour Nights").performClick()
        // peek leaves the intent queued; nextStartedActivity then takes it, so the next wait
        // starts from an empty queue.
        NewUi.settle({ shadowOf(main).peekNextStartedActivity() != null })
        val details = shadowOf(main).nextStartedActivity
        assertEquals("com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity", details.component!!.className)
        assertEquals(81002, details.getIntExtra("SERIES_BUNDLE_KEY", 0))
        assertEquals("Harbour Nights", details.getStringExtra("SERIES_NAME_BUNDLE_KEY"))

        NewUi.tile(NewUi.row(main, "Today's Episodes"), "The Quiet Hours").performClick()
        NewUi.settle({ shadowOf(main).peekNextStartedActivity() != null })
        val episode = shadowOf(main).nextStartedActivity
        assertEquals("com.dornetor.tvaddict.features.episodes.EpisodesActivity", episode.component!!.className)
        // Frequency, season 2 episode 1 of The Quiet Hours (the stand-in numbers ids series, season, episode).
        assertEquals(listOf(81003, 2, 81003201), listOf(episode.getIntExtra("KEY_SERIES_ID", 0),
                episode.getIntExtra("SEASON_NUM", 0), episode.getIntExtra("EPISODE_ID", 0)))
        assertEquals("The Quiet Hours", episode.getStringExtra("KEY_SERIES_NAME"))

        // texts(it)[1] is the first tile's text after the row title.
        NewUi.row(main, "Upcoming Episodes").let { NewUi.tile(it, NewUi.texts(it)[1]) }.performClick()
        NewUi.settle({ shadowOf(main).peekNextStartedActivity() != null })
        val upcoming = shadowOf(main).nextStartedActivity
        // Call Sign, or Frequency until it airs.
        assertEquals(listOf(81003, 2, if (StandIn.frequencyHasAired()) 81003202 else 81003201), listOf(upcoming.getIntExtra("KEY_SERIES_ID", 0),
                upcoming.getIntExtra("SEASON_NUM", 0), upcoming.getIntExtra("EPISODE_ID", 0)))
        // Opening the other screens must leave the main screen running.
        assertFalse(main.isFinishing)
    }
}
