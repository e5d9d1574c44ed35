/*
 * Robolectric tests that hand the alarm intent straight to EpisodeNotificationReceiver.onReceive
 * and read the result back from the shadowed NotificationManager. They look the notification up by
 * the episode id 8100301, so that id is also the notification id. Both tests share the extras
 * built by alarm(). The first checks the channel, title, texts, the single mark-as-watched action
 * and the content intent; the second checks the text used when the episode has no name.
 */
package com.dornetor.tvaddict.service.seriesnotifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.dornetor.tvaddict.features.episodes.EpisodesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alarm's broadcast: a notification of the airing episode with its mark-as-watched action. */
@RunWith(RobolectricTestRunner::class)
class EpisodeNotificationReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Only the episode name varies between tests; passing null exercises the numbers-only text.
     */
    private fun alarm(name: String?) = Intent(context, EpisodeNotificationReceiver::class.java)
            .putExtra("EPISODE_ID", 8100301).putExtra("EPISODE_NAME", name).putExtra("EPISODE_NUMBER", 4)
            .putExtra("EPISODE_SEASON_NUMBER", 2).putExtra("EPISODE_OVERVIEW", "The lighthouse goes dark.")
            .putExtra("SERIES_ID", 81001).putExtra("SERIES_NAME", "Harbour Lights")

    @Test
    fun postsTheEpisodeNotification() {
        EpisodeNotificationReceiver().onReceive(context, alarm("Signal Fire"))

        val notification = shadowOf(manager).getNotification(8100301)
        assertEquals("EPISODE_NOTIFICATION", notification.channelId)
        assertEquals("TV Addict", manager.getNotificationChannel("EPISODE_NOTIFICATION").name)
        assertEquals("New episode of Harbour Lights", NotificationCompat.getContentTitle(notification))
        assertEquals("S2 Ep4 - Signal Fire", NotificationCompat.getContentText(notification))
        assertEquals("The lighthouse goes dark.", notification.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT))

        val markAsWatched = notification.actions.single()
        assertEquals("Mark as watched", markAsWatched.title)
        // savedIntent reads back the Intent wrapped by the PendingIntent, so its target and extras
        // are checked without sending it.
        val action = shadowOf(markAsWatched.actionIntent).savedIntent
        assertEquals(MarkAsWatchedReceiver::class.java.name, action.component!!.className)
        assertEquals(8100301, action.getIntExtra("EPISODE_ID", 0))
        assertEquals(81001, action.getIntExtra("SERIES_ID", 0))
        assertEquals(2, action.getIntExtra("EPISODE_SEASON_NUMBER", 0))
        // savedIntents holds every intent the content PendingIntent wraps, and the last one is the
        // activity shown on top, so that is the one expected to be EpisodesActivity.
        assertEquals(EpisodesActivity::class.java.name,
                shadowOf(notification.contentIntent).savedIntents.last().component!!.className)
    }

    @Test
    fun namesTheEpisodeByNumbersWithoutATitle() {
        EpisodeNotificationReceiver().onReceive(context, alarm(null))
        assertEquals("Season 2 Episode 4",
                NotificationCompat.getContentText(shadowOf(manager).getNotification(8100301)))
    }
}
