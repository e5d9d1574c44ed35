/*
 * Checks that scheduling twice leaves a single enqueued work under the unique name "Episode
 * Notifications", tagged with the worker's class name. NotificationGraph supplies the preferences
 * and the logger and sets up WorkManager, which the test then queries directly.
 */
package com.dornetor.tvaddict.features.episodenotifications

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornetor.tvaddict.features.episodenotifications.presentation.NotificationGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The periodic notification work: one unique work, replaced when scheduled again. */
@RunWith(RobolectricTestRunner::class)
class EpisodeNotificationSchedulerTest {

    @Test
    fun enqueuesOneUniquePeriodicWork() {
        val graph = NotificationGraph(RuntimeEnvironment.getApplication())
        val scheduler = EpisodeNotificationScheduler(graph.preferences, graph.app.logger())
        scheduler.schedule().test().assertComplete()
        scheduler.schedule().test().assertComplete()

        // Only ENQUEUED infos are counted, so a replaced earlier work is left out even if
        // WorkManager still reports it.
        val work = WorkManager.getInstance(graph.context).getWorkInfosForUniqueWork("Episode Notifications").get()
                .filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(1, work.size)
        assertEquals(true, work[0].tags.contains("com.dornetor.tvaddict.features.episodenotifications.presentation.EpisodeNotificationWorkerJ"))
    }
}
