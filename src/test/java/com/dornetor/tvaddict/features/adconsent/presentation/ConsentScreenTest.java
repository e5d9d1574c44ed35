package com.dornetor.tvaddict.features.adconsent.presentation;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dornetor.tvaddict.features.login.LoginActivity;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 7: the ad-consent screen, opened as MainActivity3000 opens it. The consent stand-in's form
 * closes with the stored Google status and no ad-free choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = new SharedPrefsStore(context);

    private ConsentActivity open(ConsentStatus stored) {
        ConsentInformation.getInstance(context).setConsentStatus(stored);
        preferences.setUserConsent(false);
        // As after signing in: the login screen is not yet destroyed when the shell opens this one.
        Robolectric.buildActivity(LoginActivity.class).setup();
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class,
                ConsentActivity.createIntent(context)).setup().get();
        idleUntil(consent::isFinishing);
        return consent;
    }

    @Test
    public void nonPersonalisedChoiceStoresConsentAndReturnsOk() {
        ConsentActivity consent = open(ConsentStatus.NON_PERSONALIZED);

        assertTrue(consent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        assertTrue(preferences.hasUserConsent());
    }

    @Test
    public void formClosedWithoutALevelCountsAsPersonalised() {
        ConsentActivity consent = open(ConsentStatus.UNKNOWN);

        assertTrue(consent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        assertTrue(preferences.hasUserConsent());
    }

    @Test
    public void personalisedStatusOffersNoChoice_adFreeChoiceOpensThePaidVersionsStorePage() {
        ConsentActivity consent = open(ConsentStatus.PERSONALIZED);
        assertFalse(consent.isFinishing());

        new ConsentViewImpl(consent, consent.presenter, consent.errorReporter).showPrivacyPolicy();

        Intent store = shadowOf(consent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dornetor.tvaddict", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        assertTrue(consent.isFinishing());
        assertFalse(preferences.hasUserConsent());
    }
}
