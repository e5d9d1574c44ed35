/*
 * Screen that hosts the ad consent flow. It builds its own DaggerConsentComponent from the parent
 * component handed in. On creation it sets the consent layout and passes the injected presenter,
 * together with a new ConsentViewImpl, to the inherited a.
 */
package com.dornetor.tvaddict.features.adconsent.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentModule;
import com.dornetor.tvaddict.features.adconsent.presentation.di.DaggerConsentComponent;
import com.dornetor.tvaddict.features.login.di.LoginComponent;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import j.a.i.a_2;
import j.a.j.d_2;

public class ConsentActivity extends a_2 {

  protected ConsentPresenter presenter;
  protected Logger errorReporter;

  public static Intent createIntent(final Context context) {
    return new Intent(context, ConsentActivity.class);
  }

  @Override
  protected d_2 a(final j.a.j.a_2 mainActivityComponent) {
    final DaggerConsentComponent.Builder builder = DaggerConsentComponent.builder();
    // The cast requires the parent component to be an AppComponent; any other type throws
    // ClassCastException.
    builder.setAppComponent((AppComponent) mainActivityComponent);
    // ConsentModule is given this activity.
    builder.setConsentModule(new ConsentModule(this));
    return builder.build();
  }

  @Override
  protected Class<? extends d_2> g() {
    return com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentComponent.class;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_consent);

    // Reads the injected presenter and errorReporter; had injection not yet run, both would be
    // passed as null.
    final ConsentViewImpl dialog = new ConsentViewImpl(this, presenter, errorReporter);
    a(presenter, dialog);
  }
}
