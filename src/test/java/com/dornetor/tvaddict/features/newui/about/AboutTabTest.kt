/*
 * Opens the about tab through NewUiTabs after NewUi.signIn and checks what it shows for guest and
 * Google users. It also drives the quiet-hours preferences through their time dialog and follows a
 * confirmed log out to the login screen. Quiet hours are checked in AppPreferences and in the
 * settings observed from RemoteDataSource. The log out test first builds up state (consent, a
 * cached series, enqueued notification work) so that every reset is visible as a change.
 */
package com.dornetor.tvaddict.features.newui.about

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.Toolbar
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.UserSettings
import com.dornetor.tvaddict.di.SeriesNotificationEnabler
import com.dornetor.tvaddict.core.data.cache.series.CachedSeries
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.features.newui.NewUi
import com.dornetor.tvaddict.features.newui.main.presentation.MainActivity3000
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity
import com.dornetor.tvaddict.features.login.LoginActivity
import com.dornetor.tvaddict.features.newui.NewUiTabs
import com.dornetor.tvaddict.features.newui.NewUiTabs.idleUntil
import com.dornetor.tvaddict.features.settings.QuietHoursSettingsFragment
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddictfree2.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The about/settings tab, its quiet hours and log out, on the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AboutTabTest {

    /**
     * Runs after every test, so the activity, session, work and Glide never carry into the next
     * one.
     */
    @After
    fun close() = NewUiTabs.close()

    /**
     * True only for VISIBLE; GONE and INVISIBLE both count as not shown.
     */
    private fun shown(host: MainActivity3000, id: Int) = host.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsTheVersionAndTheLinkButtonForGuests() {
        NewUi.signIn(watching = emptyList())
        val host = NewUiTabs.openTab(ViewIds.appBarAbout)
        // The wait ends once the guest-only link button is visible, since every assertion here
        // depends on it.
        idleUntil { shown(host, R.id.linkGuestAccount) }

        assertEquals("Settings", host.findViewById<Toolbar>(R.id.settingsToolbar).title.toString())
        assertEquals("Version 1.0", host.findViewById<TextView>(R.id.aboutVersion).text.toString())
        host.findViewById<Button>(R.id.linkGuestAccount).performClick()
        NewUiTabs.idle()
        // The link screen is started for a result, and its request code must be 200.
        val link = shadowOf(host).nextStartedActivityForResult
        assertEquals(LinkGuestAccountActivity::class.java.name, link.intent.component!!.className)
        assertEquals(200, link.requestCode)
    }

    @Test
    fun aGoogleUserHasNoLinkButton() {
        NewUi.signIn(watching = emptyList())
        // Runs before openTab, so the tab is first built for a user with a Google credential and
        // must hide the link button.
        FirebaseAuth.getInstance().a(GoogleAuthProvider.getCredential("stand-in-google-id-token;ann%40example.com;Ann", null))
        NewUiTabs.idle()
        val host = NewUiTabs.openTab(ViewIds.appBarAbout)
        NewUiTabs.idle()
        assertEquals(View.GONE, host.findViewById<View>(R.id.linkGuestAccount).visibility)
    }

    @Test
    fun quietHoursArePickedAndStoredLocallyAndRemotely() {
        NewUi.signIn(watching = emptyList())
        val host = NewUiTabs.openTab(ViewIds.appBarAbout)
        // The settings fragment is looked up through the platform fragmentManager, not
        // supportFragmentManager, and waited on until it has a view, because pick reads its list.
        idleUntil { host.fragmentManager.findFragmentById(R.id.aboutFragmentHost)?.view != null }
        val settings = host.fragmentManager.findFragmentById(R.id.aboutFragmentHost) as QuietHoursSettingsFragment
        val start = settings.findPreference("quiet_hours_start")
        val stop = settings.findPreference("quiet_hours_stop")

        // The times run from 22:30 to 7:05, past midnight, and their summaries must show in
        // 12-hour form.
        pick(settings, "quiet_hours_start", 22, 30)
        pick(settings, "quiet_hours_stop", 7, 5)

        val preferences = NewUi.get<AppPreferences>()
        assertEquals(listOf(22, 30, 7, 5), listOf(preferences.quietHoursStart, preferences.quietMinutesStart,
            preferences.quietHoursEnd, preferences.quietMinutesEnd))
        assertEquals("10:30 PM", start.summary.toString())
        assertEquals("07:05 AM", stop.summary.toString())
        // Filtered to the new hours and limited to one value, so older settings that the
        // observable may emit first do not end the wait.
        val remote = NewUi.get<RemoteDataSource>().observeUserSettings()
            .filter { it.quietHoursStartHour == 22 && it.quietHoursStopHour == 7 }.take(1).test()
        idleUntil { remote.valueCount() == 1 }
        val stored: UserSettings = remote.values()[0]
        assertEquals(listOf(30, 5), listOf(stored.quietHoursStartMinutes, stored.quietHoursStopMinutes))
    }

    /** Taps the time preference in the list, sets the picker and presses OK. */
    private fun pick(settings: QuietHoursSettingsFragment, key: String, hour: Int, minute: Int) {
        val list = settings.view!!.findViewById<ListView>(android.R.id.list)
        val preference = settings.findPreference(key)
        // The position is found by identity against the preference object, so items above it do
        // not matter; first throws if the preference is not in the list.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) === preference }, 0)
        // Assumes the click has already shown the time dialog; the cast fails if the latest dialog
        // is of another type.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // hour takes 24-hour values, so 22 gives the 10:30 PM summary.
        dialog.findViewById<TimePicker>(R.id.timePicker).apply { this.hour = hour; this.minute = minute }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        NewUiTabs.idle()
    }

    @Test
    fun logOutAfterConfirmation() {
        NewUi.signIn(watching = emptyList())
        val preferences = NewUi.get<AppPreferences>()
        // Both flags start true so the log out can be seen clearing them.
        preferences.setUserConsent(true)
        preferences.setEpisodeNotificationsWork(true)
        val host = NewUiTabs.openTab(ViewIds.appBarAbout)
        // A session with a series on the watching list: cached series and the notification work.
        val added = NewUi.get<SeriesNotificationEnabler>().enableSeriesNotifications(81001, "Harbour Lights").test()
        // Waits until enabling notifications has completed or failed.
        idleUntil { added.isTerminated }
        val cache = NewUi.get<SeriesDao>()
        val cached = CachedSeries(81001, "Harbour Lights", 212, 1733900000L, 8.4f, true, "graphical/81001-g.jpg",
            "2019-01-10", "Coastline TV", "301", "45", "A harbour master keeps a small fishing town's secrets.",
            "Monday", "9:00 PM", "TV-14", "tt8100101", "EP08100101", "2019-01-10 12:00:00")
        // The insert runs on its own thread and is joined, so the row exists before the checks and
        // the test thread never runs the query.
        Thread { cache.insertSeries(cached) }.apply { start(); join() }
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Precondition: the unique work is enqueued before log out, so the later CANCELLED state
        // is a real change.
        assertTrue(work.getWorkInfosForUniqueWork("Episode Notifications").get().any { it.state == WorkInfo.State.ENQUEUED })
        // Subscribed on io and awaited; exactly one value proves the series is cached.
        assertEquals(1, cache.getSeries(81001).subscribeOn(Schedulers.io()).test().also { idleUntil { it.isTerminated } }.valueCount())

        host.findViewById<Button>(R.id.logOutButton).performClick()
        NewUiTabs.idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Your series stay saved to your account and come back when you log in again.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button confirms, after which the activity must finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { host.isFinishing }

        assertTrue(host.isFinishing)
        // last() because other screens may have been started earlier; the final one must be login.
        assertEquals(LoginActivity::class.java.name, NewUiTabs.started(host).last().component!!.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(false, preferences.hasUserConsent())
        assertEquals(false, preferences.isEpisodeNotificationsWork)
        // After log out the same lookup ends in an error rather than a value, so the cached series
        // is gone.
        assertEquals(1, cache.getSeries(81001).subscribeOn(Schedulers.io()).test().also { idleUntil { it.isTerminated } }.errorCount())
        assertTrue(work.getWorkInfosForUniqueWork("Episode Notifications").get().all { it.state == WorkInfo.State.CANCELLED })
    }
}
