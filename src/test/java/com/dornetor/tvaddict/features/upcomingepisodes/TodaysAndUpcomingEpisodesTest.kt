/*
 * Builds a signed-in user watching three series and checks two episode views. The first test
 * fetches each series' episodes between UTC midnight and 23:59 today, maps them with the
 * today's-episodes mapper, and expects exactly one hit. The second test fetches each series'
 * episodes changed since now, maps them to UpcomingEpisode, and merges them through the state
 * updater into one map keyed by episode id. It then checks every label against the whole days and
 * hours left. Both tests first wait for the user's series list to hold all three series.
 */
package com.dornetor.tvaddict.features.upcomingepisodes

import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.di.modules.RepositoryKoin
import com.dornetor.tvaddict.di.modules.RepositoryKoin.get
import com.dornetor.tvaddict.features.home.SignedInUser
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesInteractorFactory
import com.dornetor.tvaddict.features.home.towatch.injection.UtcClockFactory
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode
import com.dornetor.tvaddict.features.upcomingepisodes.di.AndStringFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.SeparatorStringFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingDataSourceFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingLabelsFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingResourcesFactory
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingStateFactory
import com.dornetor.tvaddict.series.sync.UserDataRepository
import net.danlew.android.joda.JodaTimeAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Today's episodes (aired within the current UTC day) and the upcoming ones (each series'
 * next episode after now, with the time left), through the mappers the Dagger factories of
 * home/todaysepisodes/factory and upcomingepisodes/di build, on the repositories and stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class TodaysAndUpcomingEpisodesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * lazy builds the user on its first access inside a test, so every test gets its own instance.
     */
    private val user by lazy {
        SignedInUser(watching = listOf(81001 to "Harbour Lights", 81003 to "The Quiet Hours", 81004 to "Northern Signal"))
    }

    /**
     * Waits until getAllSeries emits the full list of three watched series, takes that first value
     * and keys the series by id.
     */
    private fun userSeries() =
            RepositoryKoin.await(user.seriesList.getAllSeries().filter { it.size == 3 }).values()[0].associateBy { it.id }

    /**
     * Returns today's UTC date with the hour and minute replaced; the seconds and milliseconds
     * keep the current clock's values. For example, utcToday(0, 0) called at 14:22:07.300 UTC
     * gives 00:00:07.300.
     */
    private fun utcToday(hour: Int, minute: Int): Long {
        val calendar = GregorianCalendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        return calendar.timeInMillis
    }

    @Test
    fun todaysEpisodesAreThoseAiringWithinTheUtcDay() {
        val series = userSeries()
        val mapper = TodaysEpisodesInteractorFactory.getInstance().get()
        val start = utcToday(0, 0)
        val end = utcToday(23, 59)
        val episodes = user.koin.get<EpisodeApi>()
        // Each episode is kept paired with its mapped row so the assertions below can compare the
        // raw fields with the mapped ones.
        val today = series.values.flatMap { s ->
            episodes.getEpisodesBetween(s.id, start, end).blockingGet().map { it to mapper.map(it, s) }
        }
        // The Quiet Hours airs at 8 PM New York time: yesterday's episode falls within today's UTC day.
        assertEquals(listOf("Frequency" to "The Quiet Hours"), today.map { it.second.episodeName to it.second.seriesName })
        // single() also fails the test unless there is exactly one episode.
        val (episode, todays) = today.single()
        assertTrue(episode.airTime() in start..end && episode.airedSeason() > 0)
        // The mapped row takes its episode id and series id from the raw data, with season 2 for
        // this episode.
        assertEquals(listOf(episode.id(), 81003, 2), listOf(todays.episodeId, todays.seriesId, todays.seasonNum))
        assertEquals(series.getValue(81003).imageThumb, todays.image)
    }

    @Test
    fun upcomingEpisodesAreEachSeriesNextEpisodeWithTheTimeLeft() {
        JodaTimeAndroid.init(app)
        val series = userSeries()
        val labels = UpcomingLabelsFactory.create(AndStringFactory.create { app.resources }, SeparatorStringFactory.create(),
                UpcomingResourcesFactory.create { app.resources })
        // The parser is supplied lazily from the user's own Koin scope.
        val mapper = UpcomingDataSourceFactory.create(labels) { user.koin.get<TimestampParser>() }.get()
        val updater = UpcomingStateFactory.create().get()
        // timeLeftMillis is compared with now and has now subtracted from it below, so the test
        // treats it as an airing instant rather than a duration.
        val now = UtcClockFactory.create().get().now()

        var upcoming = emptyMap<Int, UpcomingEpisode>()
        for (s in series.values) {
            val next = RepositoryKoin.await(user.koin.get<UserDataRepository>().getEpisodesChangedSince(s.id, now)).values()[0]
            // Each series' episodes are keyed by episode id and merged into the accumulated map,
            // so the loop ends with one map covering all three series.
            upcoming = updater.updateEpisodeMap(upcoming, next.map { mapper.mapToUpcomingEpisode(it, s) }.associateBy { it.id })
        }
        // Sorting by timeLeftMillis puts the earliest airing first.
        val sorted = upcoming.values.sortedBy { it.timeLeftMillis }
        assertEquals(setOf("Harbour Lights", "The Quiet Hours", "Northern Signal"), sorted.map { it.seriesName }.toSet())
        for (episode in sorted) {
            assertTrue(episode.timeLeftMillis > now)
            // Picks the expected pattern from the whole days and hours left. For example, 1 day 5
            // hours 10 minutes gives days = 1, so the label must read "1 day and 5 hours". With 3
            // hours 20 minutes, days = 0 and hours = 3, so hours and minutes are expected. Under
            // an hour, minutes and seconds are expected. The label itself is passed as the failure
            // message.
            val days = TimeUnit.MILLISECONDS.toDays(episode.timeLeftMillis - now)
            val hours = TimeUnit.MILLISECONDS.toHours(episode.timeLeftMillis - now)
            assertTrue(episode.timeLeft, episode.timeLeft.trim().matches(Regex(
                    if (days > 0) "$days days? and \\d+ hours?" else if (hours > 0) "\\d+ hours? and \\d+ minutes?"
                    else "\\d+ minutes? and \\d+ seconds?")))
        }
        val northern = sorted.single { it.seriesName == "Northern Signal" }
        // The season number is compared as text.
        assertEquals(listOf("First Light", "1"), listOf(northern.episodeName, northern.seasonNumber.toString()))
        // Three days on at 9 PM New York time: more than four days away before 02:00 UTC.
        assertTrue(listOf(2, 3, 4).any { northern.timeLeft.startsWith("$it days and") })
    }
}
