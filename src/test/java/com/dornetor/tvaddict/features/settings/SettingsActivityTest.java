/*
 * Launches the settings activity with an explicit intent. It checks that the fragment placed in
 * android.R.id.content is QuietHoursSettingsFragment, that its quiet-hours start preference has
 * the expected title, and that it also holds the airing-episodes notification preference. A guest
 * is signed in before launch; close destroys the activity and signs the guest out.
 */
package com.dornetor.tvaddict.features.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceFragment;

import com.dornetor.tvaddict.features.StartPath;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The old settings screen: opened with an explicit intent, it hosts the quiet-hours preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private ActivityController<SettingsActivity> controller;

    /** Closes the screen and signs the guest out. */
    @After
    public void close() {
        // Runs the rest of the lifecycle so the activity and its subscriptions do not carry into
        // the next test.
        controller.pause().stop().destroy();
        StartPath.signOut();
    }

    @Test
    public void hostsTheQuietHoursPreferences() {
        StartPath.signInAsGuest();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        SettingsActivity activity = controller.get();

        // findFragmentById returns null when nothing is attached to that container, which fails
        // the instanceof assertion below.
        PreferenceFragment shown = (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof QuietHoursSettingsFragment);
        assertEquals("Quiet hours start", shown.findPreference("quiet_hours_start").getTitle().toString());
        // Only the presence of this key is checked, not its title or value.
        assertTrue(shown.findPreference("SHOW_AIRING_EPISODES_NOTIFICATION") != null);
    }
}
