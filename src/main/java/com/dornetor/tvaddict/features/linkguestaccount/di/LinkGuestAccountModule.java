/*
 * Supplies the screen's presenter and Google sign-in helper; it keeps the activity so the helper
 * can be tied to it.
 */
package com.dornetor.tvaddict.features.linkguestaccount.di;

import android.content.Context;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountPresenter;
import com.dornetor.tvaddictfree2.R;

public class LinkGuestAccountModule {

  private final androidx.fragment.app.FragmentActivity activity;

  public LinkGuestAccountModule(androidx.fragment.app.FragmentActivity activity) {
    this.activity = activity;
  }

  LinkGuestAccountPresenter providePresenter(RemoteDataSource userRepository, Logger appComponent) {
    return new LinkGuestAccountPresenter(userRepository, appComponent);
  }

  GoogleSignInHelper provideSignInHelper(Logger appComponent, Context context){
    // The helper gets the web client ID from string resources and the application context rather
    // than the given context, alongside the activity itself.
    return new GoogleSignInHelper(appComponent, context.getString(R.string.default_web_client_id), context.getApplicationContext(), activity);
  }
}
