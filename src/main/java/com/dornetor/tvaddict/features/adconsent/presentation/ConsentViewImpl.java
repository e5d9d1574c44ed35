/*
 * Android side of the consent screen. accept binds views and signals the presenter, and close
 * finishes the activity with RESULT_OK. showPrivacyPolicy opens the app's store listing through
 * the Play Store package before finishing.
 */
package com.dornetor.tvaddict.features.adconsent.presentation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.logging.Logger;

import j.a.g_2;
import j.a.i.a_2;

class ConsentViewImpl extends g_2<ConsentPresenter> implements AdConsentView {

    private final Logger errorReporter;

    ConsentViewImpl(a_2 activity, ConsentPresenter presenter, Logger errorReporter) {
        super(activity, presenter);
        this.errorReporter = errorReporter;
    }

    @Override
    public void I() {
        super.I();
    }

    @Override
    public void accept() {
        ButterKnife.bind(this, D());
        E().onViewReady();
    }

    @Override
    public void close() {
        D().setResult(Activity.RESULT_OK);
        D().finish();
    }

    @Override
    public void showPrivacyPolicy() {
        // The result is set before the launch, so the caller sees RESULT_OK even if startActivity
        // fails.
        D().setResult(Activity.RESULT_OK);

        // Any launch failure, such as an ActivityNotFoundException when the Play Store package is
        // absent, is only logged, and the activity still finishes.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dornetor.tvaddict"));
            intent.setPackage("com.android.vending");
            D().startActivity(intent);

        } catch (Throwable e) {
            errorReporter.error(this, e);
        }

        D().finish();
    }
}
