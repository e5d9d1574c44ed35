/*
 * Connects the container to its layout: it looks up the sign-in button by id, stores it in the
 * container's field and routes its clicks to the container's press handler.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;
import com.dornetor.tvaddictfree2.R;

public class LinkGuestAccountViewContainer_ViewBinding implements Unbinder {
  public LinkGuestAccountViewContainer_ViewBinding(LinkGuestAccountViewContainer target, View source) {
    View view = Utils.findRequiredView(source, R.id.sign_in_button,
        "field 'signInButton' and method 'onSignInButtonPressed'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
    // The debouncing listener ignores repeat clicks until the main thread re-enables it after the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignInButtonPressed();
      }
    });
  }

  @Override public void unbind() {
  }
}
