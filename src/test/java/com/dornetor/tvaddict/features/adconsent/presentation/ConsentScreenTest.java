/*
 * Checks the ad-consent screen's choices from end to end. openAndPick sets the consent back to
 * unknown in both ConsentInformation and the app preferences, opens the login screen first, and
 * then opens ConsentActivity. It waits for the form dialog, checks the three items in order,
 * clicks the named one, and requires that every choice finishes the screen with RESULT_OK. The
 * personalised test then checks the stored status and that the next banner ad request has no
 * "npa". The paid test checks the store intent and that nothing was stored.
 */
package com.dornetor.tvaddict.features.adconsent.presentation;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.login.LoginActivity;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;

import io.reactivex.observers.TestObserver;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The ad-consent screen, opened as MainActivity3000 opens it while the consent is unknown.
 * The consent stand-in's form offers personalised ads, non-personalised ads and the paid version.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built over the application context; the tests clear the consent flag through it and read the
     * choice back through it.
     */
    private final AppPreferences preferences = new SharedPrefsStore(context);

    private ConsentActivity openAndPick(String choice) {
        // Both consent records start cleared, UNKNOWN in ConsentInformation and false in the
        // preferences, so that each test opens the screen in the same state.
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.UNKNOWN);
        preferences.setUserConsent(false);
        // As after signing in: the login screen is not yet destroyed when the shell opens this one.
        Robolectric.buildActivity(LoginActivity.class).setup();
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class,
                ConsentActivity.createIntent(context)).setup().get();
        // The form appears after setup returns, so the dialog is waited for instead of being read
        // at once.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog form = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<CharSequence> choices = Arrays.asList(form.getItems());
        assertEquals(Arrays.asList("Personalised ads", "Non-personalised ads", "Ad-free paid version"), choices);
        // indexOf returns -1 for a label that is not in the list; the assertion above fixes the
        // three labels, so callers must pass one of them exactly.
        form.clickOnItem(choices.indexOf(choice));
        idleUntil(consent::isFinishing);
        assertTrue(consent.isFinishing());
        // Every choice, the paid version included, ends with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        return consent;
    }

    @Test
    public void personalisedChoiceIsStoredAndClosesTheScreen() {
        ConsentActivity consent = openAndPick("Personalised ads");

        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(context).getConsentStatus());
        assertTrue(preferences.hasUserConsent());
        // A personalised choice starts no other activity.
        assertNull(shadowOf(consent).getNextStartedActivity());
        // The next ad request follows the stored status: personalised, without the "npa" extra.
        AppComponent app = (AppComponent) j.a.j.e_2.b().a();
        TestObserver<AdRequest> request = app.getHistoryTracker()
                .createAdRequest(app.getHistoryEntries().getAdInformation(AdSource.AdFormat.BANNER).blockingFirst()).test();
        idleUntil(() -> request.valueCount() > 0);
        // The check runs on the request's toString, so it only proves that no "npa" text appears
        // there.
        assertFalse(request.values().get(0).toString().contains("npa"));
    }

    @Test
    public void paidVersionChoiceOpensItsStorePage() {
        ConsentActivity consent = openAndPick("Ad-free paid version");

        // The paid choice starts a VIEW intent for the store page, restricted to the store app's
        // package.
        Intent store = shadowOf(consent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dornetor.tvaddict", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // The paid choice leaves both records untouched: the status stays UNKNOWN and no consent
        // is stored.
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(context).getConsentStatus());
        assertFalse(preferences.hasUserConsent());
    }
}
