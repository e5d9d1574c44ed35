/*
 * Shows the quiet-hours settings screen, keeps the start and stop time summaries current and sends
 * changed quiet-hours and notification settings to the remote data source. Values are read from
 * the injected AppPreferences, not from the SharedPreferences handed to the listener. onCreate
 * fills both summaries once, and the listener registered in onResume and removed in onPause
 * repeats that work whenever a matching key changes.
 */
package com.dornetor.tvaddict.features.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import com.dornetor.tvaddict.di3.RemoteDataSource
import com.dornetor.tvaddict.logging.prefs.AppPreferences
import com.dornetor.tvaddictfree2.R
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class QuietHoursSettingsFragment : PreferenceFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener, KoinComponent {

    private val localStorage: AppPreferences by inject()
    private val remoteDatabase: RemoteDataSource by inject()

    /**
     * Reads the stored start hour and minute, shows them as the "quiet_hours_start" summary and
     * sends the pair remotely. Because onCreate calls it, the remote side is sent the stored value
     * every time the screen is created.
     */
    private fun updateQuietHoursStart(quietHours: AppPreferences) {
        val lHourOfDay = quietHours.quietHoursStart
        val lMinuteOfHour = quietHours.quietMinutesStart
        val lCustomPref = findPreference("quiet_hours_start")
        setTimeSummary(lHourOfDay, lMinuteOfHour, lCustomPref)
        remoteDatabase.setQuietHoursStart(lHourOfDay, lMinuteOfHour).subscribe()
    }

    private fun updateQuietHoursStop(quietHours: AppPreferences) {
        val lHourOfDay = quietHours.quietHoursEnd
        val lMinuteOfHour = quietHours.quietMinutesEnd
        val lCustomPref = findPreference("quiet_hours_stop")
        setTimeSummary(lHourOfDay, lMinuteOfHour, lCustomPref)
        remoteDatabase.setQuietHoursStop(lHourOfDay, lMinuteOfHour).subscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.preferences)

        updateQuietHoursStart(localStorage)
        updateQuietHoursStop(localStorage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the listener is active only while the screen
        // is resumed.
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Keys are matched exactly, and unlisted keys are ignored. The hour key and the minute key of
     * the same end go to the same updater, so a change to either one re-sends the full hour and
     * minute pair.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        when (key) {
            "QUIET_HOURS_START" -> updateQuietHoursStart(localStorage)
            "QUIET_HOURS_END" -> updateQuietHoursStop(localStorage)
            "QUIET_MINUTES_START" -> updateQuietHoursStart(localStorage)
            "QUIET_MINUTES_END" -> updateQuietHoursStop(localStorage)
            "QUIET_HOURS_ENABLED" -> remoteDatabase.setSyncEnabled(
                localStorage.isQuietHoursEnabled
            )
                .subscribe()
            "SHOW_AIRING_EPISODES_NOTIFICATION" -> remoteDatabase.setTrackingEnabled(
                localStorage.isShowAiringEpisodesNotification
            )
                .subscribe()
        }
    }

    /**
     * Example: hour 21 and minute 5 give "09:05 PM" in an English locale. The calendar keeps
     * today's date and current seconds, but the "hh:mm a" pattern prints only the clock fields.
     */
    private fun setTimeSummary(
        pHourOfDay: Int,
        pMinuteOfHour: Int,
        pCustomPref: Preference
    ) {
        val lCal = GregorianCalendar.getInstance()
        lCal.set(Calendar.HOUR_OF_DAY, pHourOfDay)
        lCal.set(Calendar.MINUTE, pMinuteOfHour)

        val lSdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        pCustomPref.summary = lSdf.format(lCal.time)
    }
}
