/*
 * Hosts the guest-account linking screen. It builds a per-activity dependency component from the
 * app-wide graph and gets an injected presenter, logger and sign-in helper. On creation it
 * inflates the layout and attaches a view container wrapping these three to the presenter. Other
 * screens open it through the plain intent from createIntent.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;
import com.dornetor.tvaddict.features.linkguestaccount.di.DaggerLinkGuestAccountComponent;
import com.dornetor.tvaddict.features.linkguestaccount.di.LinkGuestAccountComponent;
import com.dornetor.tvaddict.features.linkguestaccount.di.LinkGuestAccountModule;
import com.dornetor.tvaddictfree2.R;

import mvp.base.activity.MvpActivity;
import mvp.base.component.ActivityComponent;
import mvp.base.component.BaseComponent;

public class LinkGuestAccountActivity extends MvpActivity {

  protected LinkGuestAccountPresenter presenter;
  protected Logger appComponent;
  protected GoogleSignInHelper signInHelper;

  @Override
  protected ActivityComponent buildComponent(BaseComponent component) {
    // The incoming component is cast to the app graph type, so a different BaseComponent fails
    // with ClassCastException; the module keeps this activity for the sign-in helper it later
    // builds.
    return DaggerLinkGuestAccountComponent.builder()
        .setGraph((com.dornetor.tvaddict.di2.AppComponent) component)
        .setModule(new LinkGuestAccountModule(this))
        .build();
  }

  @Override
  protected Class<? extends ActivityComponent> getComponentClass() {
    return LinkGuestAccountComponent.class;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout is set before the container is made, since the container later binds the sign-in
    // button from this activity's views; presenter, signInHelper and appComponent must already be
    // set here.
    setContentView(R.layout.activity_link_guest_account);

    //init view container
    LinkGuestAccountViewContainer container =
        new LinkGuestAccountViewContainer(this, presenter, signInHelper, appComponent);
    attachView(presenter, container);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, LinkGuestAccountActivity.class);
  }
}
