// Stand-in for the Google Mobile Ads Consent SDK (com.google.ads.consent): the status starts UNKNOWN
// and is kept in SharedPreferences when set; the consent form is a plain dialog of its choices.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
