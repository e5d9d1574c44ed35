package com.dornetor.tvaddict.service.seriesnotifications

import com.dornetor.tvaddict.features.episodenotifications.presentation.NotificationGraph
import com.dornetor.tvaddict.features.episodenotifications.presentation.NotificationGraph.Companion.idle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The notification's mark-as-watched action (jobs.md 28): the episode is stored as watched in the user store. */
@RunWith(RobolectricTestRunner::class)
class MarkAsWatchedReceiverTest {

    @Test
    fun marksTheEpisodeWatched() {
        val context = RuntimeEnvironment.getApplication()
        val graph = NotificationGraph(context)
        val episode = graph.user.observeEpisode(81001, 8100101).test()
        idle()

        MarkAsWatchedReceiver().onReceive(context, MarkAsWatchedReceiver.createIntent(8100101, 81001, context))
        val deadline = System.currentTimeMillis() + 5_000
        while (episode.values().lastOrNull()?.episodeInformation?.isWatched != true && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(10)
        }
        assertTrue(episode.values().last().episodeInformation.isWatched)
    }
}
