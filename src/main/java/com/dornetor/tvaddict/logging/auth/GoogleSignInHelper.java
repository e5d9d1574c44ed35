package com.dornetor.tvaddict.logging.auth;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.q;
import f.a.w.a_2;
import f.a.x.f_2;
import f.a.x.i_2;

public class GoogleSignInHelper {
  private final Logger logger;
  private final FragmentActivity fragment;
  private final a_2 disposables;
  private final c_2<ConnectionResult> connectionSubject = b_2.n();
  private final GoogleApiClient apiClient;

  public GoogleSignInHelper(Logger logger, String serverClientId, Context applicationContext, FragmentActivity fragment) {
    b_2.n();
    b_2.n();
    disposables = new a_2();
    this.logger = logger;
    this.fragment = fragment;

    disposables.a(connectionSubject.i());

    // Requests an ID token for serverClientId plus the account email.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(serverClientId)
        .requestEmail()
        .build();

    // Auto-manage ties connect and disconnect to the activity's lifecycle and sends unresolved
    // connection failures to connectionSubject.
    apiClient = new GoogleApiClient.Builder(applicationContext.getApplicationContext())
        .enableAutoManage(fragment, connectionSubject::onNext)
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();
  }

  public void startSignIn() {
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
    // 9001 must match the request code checked in handleSignInResult.
    fragment.startActivityForResult(signInIntent, 9001);
  }

  public q<GoogleSignInAccount> handleSignInResult(int requestCode, Intent data) {
    // The lambda keeps only request code 9001, the one startSignIn uses.
    return k_2.d(requestCode)
        .a((i_2<Integer>) code -> code == 9001)
        .g(code -> Auth.GoogleSignInApi.getSignInResultFromIntent(data).getSignInAccount())
        .b((f_2<GoogleSignInAccount>) account -> logger.debug(this, account.getDisplayName()))
        .h();
  }
}
