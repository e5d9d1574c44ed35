// Stand-in for the Google Mobile Ads Consent SDK (com.google.ads.consent): the status starts UNKNOWN
// and is kept in SharedPreferences when set; the consent form is a plain dialog of its choices.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
