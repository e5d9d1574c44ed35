/*
 * Exercises the login screen. Each test starts signed out with a fresh LoginActivity, and the
 * legacy store that StartPath prepares is closed afterwards. A test either clicks guest sign-in or
 * answers the Google sign-in request with an account result. assertMainOpened then idles until the
 * screen finishes and checks which activity it started. remoteWatching reads the watching list
 * from the app component's remote data source, to see which series ended up there. The failure
 * test calls the presenter directly, then signs in again.
 */
package com.dornetor.tvaddict.features.login;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddictfree2.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.observers.TestObserver;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Sign in with Google or as a guest, migrate a legacy account, open the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Rebuilt before every test, after signing out, so no test starts with another test's user.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        StartPath.signOut();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void closeLegacyStore() throws ReflectiveOperationException {
        // Runs after every test, including failing ones, so one test's legacy store is never left
        // open for the next.
        StartPath.closeLegacyStore();
    }

    private void assertMainOpened() {
        // Idles until finishing, then asserts it, so a timeout fails on this check before the
        // intent lookup.
        idleUntil(login::isFinishing);
        assertTrue(login.isFinishing());
        // getNextStartedActivity returns the oldest started intent not yet read, here the one
        // launched on sign-in.
        assertEquals(StartPath.MAIN_ACTIVITY, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    private List<SeriesInformation> remoteWatching() {
        // Takes the remote data source from the app's running component, so it reads the user the
        // login screen signed in.
        RemoteDataSource remote = ((AppComponent) j.a.j.e_2.b().a()).getServiceSettings();
        TestObserver<List<SeriesInformation>> watching =
                remote.observeSeriesList(RemoteDataSource.SeriesCategory.SERIES_WATCHING).test();
        // The first emission may arrive later, so this waits for it. That first value can be an
        // empty list.
        idleUntil(() -> !watching.values().isEmpty());
        return watching.values().get(0);
    }

    @Test
    public void googleSignInMigratesTheLegacyAccountAndOpensMain() {
        // Prepared before the click, since the remote watching list is checked afterwards.
        StartPath.legacyAccount(RuntimeEnvironment.getApplication(), true);
        login.findViewById(R.id.sign_in_button).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // The Google sign-in must be started under request code 9001, and the reply below answers
        // that request.
        assertEquals(9001, signIn.requestCode);
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                StartPath.googleAccount("fan@example.com", "Series Fan"));

        assertMainOpened();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("fan@example.com", user.getEmail());
        List<SeriesInformation> watching = remoteWatching();
        assertEquals(1, watching.size());
        // Exactly one series reaches the remote watching list, named Harbour Lights.
        assertEquals("Harbour Lights", watching.get(0).seriesName);
    }

    @Test
    public void guestSignInMigratesTheLegacyAccountAndOpensMain() {
        StartPath.legacyAccount(RuntimeEnvironment.getApplication(), true);
        login.findViewById(R.id.guestLoginButton).performClick();

        assertMainOpened();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().z());
        // The guest path is checked by series id instead of name.
        assertEquals(81189L, remoteWatching().get(0).getSeriesId());
    }

    @Test
    public void guestSignInWithoutLegacyAccountOpensMain() {
        StartPath.legacyAccount(RuntimeEnvironment.getApplication(), false);
        login.findViewById(R.id.guestLoginButton).performClick();

        assertMainOpened();
        // The list still emits, but with no series in it.
        assertTrue(remoteWatching().isEmpty());
    }

    @Test
    public void failedGoogleSignInShowsAToastAndEnablesTheButtonsAgain() {
        // Calls the presenter directly with the value built from an invalid token string, skipping
        // the sign-in activity.
        login.presenter.onFirebaseUserReceived(com.google.firebase.auth.m_2.a("not-a-google-token", null));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Google sign in failed", ShadowToast.getTextOfLatestToast());
        // The enabled guest button shows the buttons were turned back on after the failure.
        assertTrue(login.findViewById(R.id.guestLoginButton).isEnabled());
        assertFalse(login.isFinishing());

        // Signing in again goes through.
        StartPath.legacyAccount(RuntimeEnvironment.getApplication(), false);
        // The same activity instance handles the retry.
        login.findViewById(R.id.sign_in_button).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                StartPath.googleAccount("second.try@example.com", "Second Try"));
        assertMainOpened();
    }
}
