package com.dornetor.tvaddict.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceFragment;

import com.dornetor.tvaddict.features.OldUiGraph;
import com.dornetor.tvaddict.features.StartPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24 in the old settings screen: opened with an explicit intent, it hosts the quiet-hours preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void hostsTheQuietHoursPreferences() {
        OldUiGraph.start();
        StartPath.signInAsGuest();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();

        PreferenceFragment shown = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof QuietHoursSettingsFragment);
        assertEquals("Quiet hours start", shown.findPreference("quiet_hours_start").getTitle().toString());
        assertTrue(shown.findPreference("SHOW_AIRING_EPISODES_NOTIFICATION") != null);
    }
}
