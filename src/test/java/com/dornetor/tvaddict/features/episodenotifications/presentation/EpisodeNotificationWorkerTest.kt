/*
 * Runs EpisodeNotificationWorkerJ against a NotificationGraph and checks the alarms it leaves with
 * the AlarmManager. watch() adds a series to the guest's store. runWork() builds the
 * WorkerParameters by hand and calls doWork on its own thread while the test thread keeps draining
 * the main looper, so anything doWork waits for there can be delivered. alarmFor() finds the
 * single alarm whose PendingIntent carries the given series name. Series 81001 has an episode
 * within two days and 81004 has none.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation

import android.app.AlarmManager
import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation
import com.dornetor.tvaddict.features.episodenotifications.presentation.NotificationGraph.Companion.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors

/** The periodic notification work: the user's episodes airing in the next two days get their alarms. */
@RunWith(RobolectricTestRunner::class)
class EpisodeNotificationWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val graph = NotificationGraph(context)

    /** Runs the work as WorkManager does, off the main thread, while the main looper runs. */
    private fun runWork(): ListenableWorker.Result {
        // SynchronousExecutor, used for both executors, runs the worker's internal tasks on the
        // calling thread; the progress and foreground updaters return futures that are never
        // completed.
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
                SynchronousExecutor(), WorkManagerTaskExecutor(SynchronousExecutor()), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val work = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
            EpisodeNotificationWorkerJ(context, parameters).doWork()
        }
        // The loop waits at most twenty seconds; after that, work.get() blocks until the work ends
        // anyway.
        val deadline = System.currentTimeMillis() + 20_000
        while (!work.isDone && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(10)
        }
        return work.get()
    }

    private fun watch(id: Long, name: String) {
        graph.user.addSeries(SeriesInformation(id, false, 0, name)).test()
        // The store write only completes after the looper is drained.
        idle()
    }

    private fun alarms() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /**
     * single() throws unless exactly one alarm carries that series name.
     */
    private fun alarmFor(seriesName: String) = alarms().single {
        shadowOf(it.operation).savedIntent.getStringExtra("SERIES_NAME") == seriesName
    }

    @Test
    fun setsTheAlarmsOfTheUpcomingEpisodes() {
        watch(81001, "Harbour Lights") // "Signal Fire" airs today at 9 PM New York time
        watch(81004, "Northern Signal") // nothing in the next two days
        assertEquals(ListenableWorker.Result.success(), runWork())

        val alarm = alarmFor("Harbour Lights")
        assertEquals("Signal Fire", shadowOf(alarm.operation).savedIntent.getStringExtra("EPISODE_NAME"))
        assertEquals(81001, shadowOf(alarm.operation).savedIntent.getIntExtra("SERIES_ID", 0))
        // Only "in the future" is checked, because the exact time depends on the current day.
        assertTrue(alarm.triggerAtMs > System.currentTimeMillis())
        assertEquals(1, alarms().size)
        // After a run, the work also leaves isEpisodeNotificationsWork set.
        assertTrue(graph.preferences.isEpisodeNotificationsWork)
    }

    @Test
    fun movesAnAlarmInQuietHoursToTheirEnd() {
        graph.user.setQuietHoursStart(0, 0).test() // quiet hours start at midnight
        graph.user.setQuietHoursStop(23, 59).test() // and stop at 23:59
        idle()
        watch(81001, "Harbour Lights")
        runWork()

        val alarm = alarmFor("Harbour Lights")
        // Only the hour and minute are checked, because the day the alarm moves to depends on when
        // the episode airs.
        val stop = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        assertEquals(23, stop.get(Calendar.HOUR_OF_DAY))
        assertEquals(59, stop.get(Calendar.MINUTE))
    }

    @Test
    fun setsNoAlarmWithoutUpcomingEpisodes() {
        watch(81004, "Northern Signal")
        assertEquals(ListenableWorker.Result.success(), runWork())
        // With no upcoming episode, no alarm is set at all, and the work still succeeds.
        assertTrue(alarms().isEmpty())
    }
}
