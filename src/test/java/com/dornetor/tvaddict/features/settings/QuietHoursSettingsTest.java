/*
 * Checks the quiet-hours settings fragment in three ways. Start and stop times written to the
 * local preferences appear as 12-hour summaries. They are mirrored into the user's remote
 * settings. Picking a new start time in the dialog updates the preferences, the summary and the
 * remote copy together. The preferences are written before the fragment is attached, so it reads
 * them when it is created. stored() then reads the remote settings once per call.
 */
package com.dornetor.tvaddict.features.settings;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TimePicker;

import com.dornetor.tvaddict.ViewIds;
import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.UserSettings;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore;

import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quiet-hours settings, as the about tab hosts them. */
@RunWith(RobolectricTestRunner.class)
public class QuietHoursSettingsTest {

    /** The user's settings in the remote store, read once (a single-value read). */
    private static UserSettings stored() {
        idleUntil(() -> true); // the writes' continuations run on the main looper first
        // test() subscribes at once, but the value arrives later on the looper, hence the wait on
        // the next line.
        TestObserver<UserSettings> read = ((AppComponent) j.a.j.e_2.b().a()).getServiceSettings().observeUserSettings().test();
        idleUntil(() -> !read.values().isEmpty());
        return read.values().get(0);
    }

    @Test
    public void showsAndMirrorsTheQuietHours_theStartDialogStoresThePickedTime() {
        StartPath.signInAsGuest();
        AppPreferences preferences = new SharedPrefsStore(RuntimeEnvironment.getApplication());
        // A 22:30 start and a 07:15 end give the summaries "10:30 PM" and "07:15 AM" checked
        // below.
        preferences.setQuietHoursStart(22);
        preferences.setQuietMinutesStart(30);
        preferences.setQuietHoursEnd(7);
        preferences.setQuietMinutesEnd(15);

        // A plain Activity is enough to host the fragment; commitNow attaches it synchronously, so
        // findPreference works immediately afterwards.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuietHoursSettingsFragment settings = new QuietHoursSettingsFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        assertEquals("10:30 PM", String.valueOf(settings.findPreference("quiet_hours_start").getSummary()));
        assertEquals("07:15 AM", String.valueOf(settings.findPreference("quiet_hours_stop").getSummary()));

        UserSettings stored = stored();
        assertEquals(22, stored.quietHoursStartHour);
        assertEquals(30, stored.quietHoursStartMinutes);
        assertEquals(15, stored.quietHoursStopMinutes);

        QuietHourStartTimePickerDialog start = (QuietHourStartTimePickerDialog) settings.findPreference("quiet_hours_start");
        // showDialog(null) opens the preference's dialog without a saved state bundle.
        start.showDialog(null);
        AlertDialog dialog = (AlertDialog) start.getDialog();
        TimePicker picker = dialog.findViewById(ViewIds.timePicker);
        // The picker opens on the stored start hour, 22.
        assertEquals(22, (int) picker.getHour());
        picker.setHour(23);
        picker.setMinute(5);
        // The positive button stores the pick asynchronously, so the test waits for the start
        // minute to reach 5 before checking the hour, the summary and the remote copy.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> preferences.getQuietMinutesStart() == 5);

        assertEquals(23, preferences.getQuietHoursStart());
        assertEquals(5, preferences.getQuietMinutesStart());
        assertEquals("11:05 PM", String.valueOf(settings.findPreference("quiet_hours_start").getSummary()));
        // Each stored() call subscribes again, so these two assertions read the remote settings
        // twice.
        assertEquals(23, stored().quietHoursStartHour);
        assertEquals(5, stored().quietHoursStartMinutes);
    }
}
