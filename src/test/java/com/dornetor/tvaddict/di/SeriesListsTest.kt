/*
 * Runs the list and notification use cases from DomainGraph against the StandIn server. Their
 * effects are checked in three places: the user's lists read through RemoteDataSource, the series
 * row in the SeriesDao cache, and the alarms recorded by Robolectric's shadow AlarmManager. Adding
 * a series should list it and cache its name. Scheduling should set alarms only for episodes
 * airing soon, and the loader should gather such episodes over every watched series. Removal
 * should undo all three effects, and the scheduling tests poll for alarms with awaitUntil.
 */
package com.dornetor.tvaddict.di

import android.app.AlarmManager
import android.content.Context
import com.dornetor.tvaddict.api.StandIn
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.di.DomainGraph.await
import com.dornetor.tvaddict.di.DomainGraph.awaitUntil
import com.dornetor.tvaddict.di.DomainGraph.episodeNotificationLoader
import com.dornetor.tvaddict.di.DomainGraph.episodeNotificationScheduler
import com.dornetor.tvaddict.di.DomainGraph.get
import com.dornetor.tvaddict.di.DomainGraph.seriesAdder
import com.dornetor.tvaddict.di.DomainGraph.seriesNotificationEnabler
import com.dornetor.tvaddict.di.DomainGraph.seriesNotificationsRemover
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.di3.RemoteDataSource.SeriesCategory
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search sheet and series details: add to watching or wishlist, remove. */
@RunWith(RobolectricTestRunner::class)
class SeriesListsTest {

    private lateinit var koin: KoinContext

    @Before
    fun start() {
        koin = DomainGraph.start()
    }

    /**
     * Waits for the first emission, then maps the latest list seen to its series ids.
     */
    private fun listed(category: SeriesCategory): List<Long> =
            await(koin.get<RemoteDataSource>().observeSeriesList(category).test()).values().last().map { it.seriesId }

    /**
     * A missing row makes getSeries fail; the failure becomes an empty name and then null, so an
     * empty stored name also reads as null. The query is subscribed on the IO scheduler rather
     * than the test's main thread.
     */
    private fun cachedName(seriesId: Int): String? =
            koin.get<SeriesDao>().getSeries(seriesId).map { it.seriesName }.onErrorReturnItem("")
                    .subscribeOn(Schedulers.io()).blockingGet().ifEmpty { null }

    /** Episode ids (the request codes) of the episode alarms set. */
    private fun alarmedEpisodes(): List<Int> {
        // Robolectric's shadow keeps the alarms set through AlarmManager. Each PendingIntent's
        // saved intent holds the episode id as the EPISODE_ID extra, read as 0 when absent.
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        return alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getIntExtra("EPISODE_ID", 0) }
    }

    @Test
    fun addsASeriesToWatching() {
        // Completes once the series is on the watching list and its name is cached, as the checks
        // below expect.
        val added = await(koin.seriesNotificationEnabler().enableSeriesNotifications(81003, "The Quiet Hours").test())
        added.assertComplete()
        assertTrue(listed(SeriesCategory.SERIES_WATCHING).contains(81003L))
        assertEquals("The Quiet Hours", cachedName(81003))
    }

    @Test
    fun addsASeriesToTheWishlist() {
        await(koin.seriesAdder().addSeries(81004, "Northern Signal").test()).assertComplete()
        assertTrue(listed(SeriesCategory.SERIES_WISHLIST).contains(81004L))
        assertEquals("Northern Signal", cachedName(81004))
    }

    @Test
    fun schedulesAlarmsForTheEpisodesAiringInTheNextTwoDays() {
        // The series source keeps watching the cache, so the returned Completable does not end.
        koin.episodeNotificationScheduler().scheduleNotifications(81003).test()
        // "Call Sign" (S2E2) airs today at 8 PM New York time; "Off the Air" (in 6 days) and the
        // special (season 0) get no alarm.
        awaitUntil { alarmedEpisodes().isNotEmpty() }
        val episodes = alarmedEpisodes()
        // The message prints the ids found if the check fails.
        assertTrue(episodes.toString(), episodes.contains(81003202))
        // The season is read from the hundreds digit: 81003202 / 100 % 10 is 2, so a season-0 id
        // gives 0.
        assertTrue(episodes.none { it == 81003203 || it / 100 % 10 == 0 })
    }

    @Test
    fun loadsTheEpisodesAiringSoonForEveryWatchedSeries() {
        await(koin.seriesNotificationEnabler().enableSeriesNotifications(81003, "The Quiet Hours").test())
        await(koin.seriesNotificationEnabler().enableSeriesNotifications(81004, "Northern Signal").test())
        // Both series are on the watching list before loading, because the loader reads that list.
        val result = await(koin.episodeNotificationLoader().loadEpisodes().test()).values().single()
        // Only "Call Sign" (or "Frequency", until it airs) airs within two days; "First Light" of
        // Northern Signal airs in three.
        val next = if (StandIn.frequencyHasAired()) 81003202 else 81003201
        val ids = result.episodeNotificationList.map { it.episodeId }
        // An id divided by 1000 gives its series, so any 81004xxx id fails the check.
        assertTrue(ids.toString(), ids.contains(next) && ids.none { it / 1000 == 81004 })
        assertEquals("The Quiet Hours", result.episodeNotificationList.first { it.episodeId == next }.seriesName)
        // isEpisodesNotEmpty must agree with the non-empty list.
        assertTrue(result.isEpisodesNotEmpty)
    }

    @Test
    fun removesASeriesWithItsCacheRowAndAlarms() {
        // Enabling first gives the remover a listed series, a cached row and, after scheduling,
        // alarms to undo.
        await(koin.seriesNotificationEnabler().enableSeriesNotifications(81001, "Harbour Lights").test())
        koin.episodeNotificationScheduler().scheduleNotifications(81001).test()
        awaitUntil { alarmedEpisodes().isNotEmpty() }
        // "Signal Fire" (S2E3) airs today at 9 PM New York time.
        assertTrue(alarmedEpisodes().contains(81001203))

        // After removal completes, all three effects must be gone: no alarms, the series off the
        // watching list and its cache row deleted, which cachedName reports as null.
        await(koin.seriesNotificationsRemover().removeSeriesNotifications(81001).test()).assertComplete()
        assertTrue(alarmedEpisodes().isEmpty())
        assertTrue(!listed(SeriesCategory.SERIES_WATCHING).contains(81001L))
        assertEquals(null, cachedName(81001))
    }
}
