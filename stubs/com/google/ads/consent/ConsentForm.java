// Stand-in for the Google Mobile Ads Consent SDK (com.google.ads.consent): the status starts UNKNOWN
// and is kept in SharedPreferences when set; the consent form is a plain dialog of its choices.
// load() reports onConsentFormLoaded; show() offers one choice per option the builder enabled, and a
// pick stores its status (UNKNOWN for the ad-free version) and reports onConsentFormClosed with it.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private final List<String> labels;
    /** The status each choice stores; null for the ad-free version. */
    private final List<ConsentStatus> choices;

    private ConsentForm(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.labels = builder.labels;
        this.choices = builder.choices;
    }

    public void load() {
        // Always succeeds in this stub; the SDK fetches the form and can report
        // onConsentFormError.
        new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
    }

    public void show() {
        // Shows without a prior load() and never calls onConsentFormOpened; the SDK requires a
        // load first and calls onConsentFormOpened when the form opens.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> pick(choices.get(which)))
                .show();
    }

    private void pick(ConsentStatus choice) {
        final ConsentStatus status = choice == null ? ConsentStatus.UNKNOWN : choice;
        ConsentInformation.getInstance(context).setConsentStatus(status);
        listener.onConsentFormClosed(status, choice == null);
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private final List<String> labels = new ArrayList<>();
        private final List<ConsentStatus> choices = new ArrayList<>();

        public Builder(Context context, URL privacyUrl) {
            // privacyUrl is dropped in this stub; the SDK's form links to it.
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return option("Personalised ads", ConsentStatus.PERSONALIZED);
        }

        public Builder withNonPersonalizedAdsOption() {
            return option("Non-personalised ads", ConsentStatus.NON_PERSONALIZED);
        }

        public Builder withAdFreeOption() {
            return option("Ad-free paid version", null);
        }

        private Builder option(String label, ConsentStatus status) {
            labels.add(label);
            choices.add(status);
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
