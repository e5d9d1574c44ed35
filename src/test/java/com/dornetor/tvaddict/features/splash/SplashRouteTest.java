/*
 * Starts the splash activity from the package's own launch intent and checks where it routes. With
 * no one signed in it goes to the login screen; with a guest signed in it goes to the main screen.
 * launch first asserts that the launcher intent targets SplashActivity, then waits until the
 * splash is finishing, because the route is chosen only after the looper runs. Each test reads the
 * intent the splash started through its shadow.
 */
package com.dornetor.tvaddict.features.splash;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddict.features.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes on the sign-in state. */
@RunWith(RobolectricTestRunner.class)
public class SplashRouteTest {

    private Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Using the manifest's launcher entry, rather than an intent built by hand, makes the test
        // fail if another activity becomes the launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash finishes when it routes, so waiting on isFinishing ensures the next activity
        // was started before shadowOf reads it.
        idleUntil(splash::isFinishing);
        return splash;
    }

    @Test
    public void notSignedInGoesToLogin() {
        StartPath.signOut();
        Activity splash = launch();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes the first intent the splash started.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInGoesToMain() {
        StartPath.signInAsGuest();
        Activity splash = launch();
        assertTrue(splash.isFinishing());
        // MAIN_ACTIVITY is compared as a class name string.
        assertEquals(StartPath.MAIN_ACTIVITY,
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
