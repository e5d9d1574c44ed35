/*
 * Drives the account-linking screen under Robolectric. linkWith opens the screen with its own
 * intent, clicks sign-in and answers the started sign-in activity with a Google account result
 * built by StartPath. It then idles until the screen finishes or shows a toast. Each test first
 * sets up the Firebase side: a guest, a guest whose Google account is already used, or nobody. It
 * then checks the result code, the current user and the toast text.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dornetor.tvaddict.features.StartPath;
import com.dornetor.tvaddictfree2.R;
import com.google.android.gms.auth.api.Auth;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Link a guest account to a Google account. */
@RunWith(RobolectricTestRunner.class)
public class LinkGuestAccountTest {

    /** Opens the screen as AboutFragment does (for result 200) and signs in with this Google account. */
    private LinkGuestAccountActivity linkWith(String email) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        LinkGuestAccountActivity link = Robolectric.buildActivity(LinkGuestAccountActivity.class,
                LinkGuestAccountActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
        link.findViewById(R.id.sign_in_button).performClick();
        // The click must have started an activity for result, and the reply below is sent to that
        // same intent.
        ShadowActivity.IntentForResult signIn = shadowOf(link).getNextStartedActivityForResult();
        shadowOf(link).receiveResult(signIn.intent, Activity.RESULT_OK, StartPath.googleAccount(email, "Series Fan"));
        // Waits for either outcome, since success finishes the screen and failure shows a toast.
        // Which one happened is left to the caller's assertions.
        idleUntil(() -> link.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return link;
    }

    @Test
    public void linksTheGuestToGoogleAndReturnsOk() {
        StartPath.signInAsGuest();
        String guest = FirebaseAuth.getInstance().getCurrentUser().y();

        LinkGuestAccountActivity link = linkWith("linked@example.com");

        assertTrue(link.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        // The current user must give the same value as before linking, and now also carry the
        // Google email.
        assertEquals(guest, FirebaseAuth.getInstance().getCurrentUser().y());
        assertEquals("linked@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void googleAccountOfAnotherUserIsAlreadyLinked() {
        StartPath.signOut();
        // The token comes from the same kind of Google account result that linkWith later sends
        // for this address, so both refer to one account.
        String token = Auth.GoogleSignInApi.getSignInResultFromIntent(StartPath.googleAccount("taken@example.com", "Taken"))
                .getSignInAccount().getIdToken();
        FirebaseAuth.getInstance().a(com.google.firebase.auth.m_2.a(token, null));
        StartPath.signInAsGuest();

        LinkGuestAccountActivity link = linkWith("taken@example.com");

        assertEquals("This account is already linked with the app", ShadowToast.getTextOfLatestToast());
        // A failed link leaves the screen open.
        assertFalse(link.isFinishing());
    }

    @Test
    public void linkingWithoutASignedInUserFails() {
        // With no current user before the screen opens, linking ends in the failure toast.
        StartPath.signOut();

        LinkGuestAccountActivity link = linkWith("nobody@example.com");

        assertEquals("Linking account failed", ShadowToast.getTextOfLatestToast());
        assertFalse(link.isFinishing());
    }
}
