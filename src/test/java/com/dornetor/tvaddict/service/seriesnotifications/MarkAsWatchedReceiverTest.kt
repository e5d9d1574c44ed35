package com.dornetor.tvaddict.service.seriesnotifications

import com.dornetor.tvaddict.features.episodenotifications.presentation.NotificationGraph
import com.dornetor.tvaddict.features.episodenotifications.presentation.NotificationGraph.Companion.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The notification's mark-as-watched action: the episode is stored as watched in the
 * user store and reads back as that episode, watched, through the app's readers.
 */
@RunWith(RobolectricTestRunner::class)
class MarkAsWatchedReceiverTest {

    @Test
    fun marksTheEpisodeWatched() {
        val context = RuntimeEnvironment.getApplication()
        val graph = NotificationGraph(context)
        val episode = graph.user.observeEpisode(81001, 81001203).test()
        val season = graph.user.observeEpisodeDetails(81001, 2).test()
        idle()

        context.sendBroadcast(MarkAsWatchedReceiver.createIntent(81001203, 81001, 2, context))
        val receiver = shadowOf(shadowOf(context).registeredReceivers.map { it.broadcastReceiver }.single { it is MarkAsWatchedReceiver })
        val deadline = System.currentTimeMillis() + 5_000
        while ((episode.values().lastOrNull()?.episodeInformation?.isWatched != true || !shadowOf(receiver.originalPendingResult).future.isDone)
                && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(10)
        }
        assertTrue(episode.values().last().episodeInformation.isWatched)
        // The broadcast was kept open for the write, and closed once it was issued.
        assertTrue(receiver.wentAsync())
        assertTrue(shadowOf(receiver.originalPendingResult).future.isDone)
        // The episode page, the season's list and the watched counts find it by its id.
        assertEquals(81001203, episode.values().last().episodeInformation.id)
        assertEquals(81001203, season.values().last().episodeInformation.id)
        assertTrue(season.values().last().episodeInformation.isWatched)
        val watched = graph.user.getWatchedEpisodes(81001).test()
        idle()
        assertTrue(watched.values().single()[81001203]!!.isWatched)
    }
}
