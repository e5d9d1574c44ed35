// Stand-in for the Google Mobile Ads Consent SDK (com.google.ads.consent): the status starts UNKNOWN
// and is kept in SharedPreferences when set; a consent form closes with no choice.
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
