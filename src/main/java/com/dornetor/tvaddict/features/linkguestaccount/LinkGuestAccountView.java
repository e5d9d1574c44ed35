/*
 * Screen actions the presenter drives: binding views, starting sign-in, showing link outcomes,
 * finishing.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import mvp.base.MvpView;

interface LinkGuestAccountView extends MvpView {
  void bindViews();

  void startSignIn();

  void showLinkFailed();

  void showAlreadyLinked();

  void finishWithSuccess();
}
