// Stand-in for the Google Mobile Ads Consent SDK (com.google.ads.consent): the status starts UNKNOWN
// and is kept in SharedPreferences when set; a consent form closes with no choice.
// load() and show() each report onConsentFormClosed with the stored status and no ad-free choice.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public void load() {
        closeWithNoChoice();
    }

    public void show() {
        closeWithNoChoice();
    }

    public boolean isShowing() {
        return false;
    }

    private void closeWithNoChoice() {
        if (listener == null) return;
        final ConsentStatus status = ConsentInformation.getInstance(context).getConsentStatus();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormClosed(status, false));
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public Builder withAdFreeOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
