/*
 * Static setters that write each injected dependency straight into the activity's protected
 * fields; the component calls all three during injection, and sharing the activity's package is
 * what grants field access.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;


public final class LinkGuestAccountActivity_MembersInjector {
  public static void injectPresenter(LinkGuestAccountActivity instance, LinkGuestAccountPresenter presenter){
    instance.presenter = presenter;
  }
  public static void injectAppComponent(LinkGuestAccountActivity instance, Logger appComponent){
    instance.appComponent = appComponent;
  }
  public static void injectSignInHelper(LinkGuestAccountActivity instance, GoogleSignInHelper signInHelper){
    instance.signInHelper = signInHelper;
  }
}
