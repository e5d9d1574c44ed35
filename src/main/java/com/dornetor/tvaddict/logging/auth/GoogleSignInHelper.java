/*
 * Sets up Google Sign-In on a GoogleApiClient that is auto-managed by the host activity. It
 * requests an ID token for the given server client ID, plus the user's email. Callers run
 * startSignIn and then pass the activity's result to handleSignInResult, which reads the signed-in
 * account and logs its display name through the Logger. Connection failures are pushed into
 * connectionSubject, whose subscription is made in the constructor and held in disposables.
 */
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

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class GoogleSignInHelper {
  private final Logger logger;
  private final FragmentActivity fragment;
  private final CompositeDisposable disposables;
  private final Subject<ConnectionResult> connectionSubject = PublishSubject.create();
  private final GoogleApiClient apiClient;

  public GoogleSignInHelper(Logger logger, String serverClientId, Context applicationContext, FragmentActivity fragment) {
    PublishSubject.create();
    PublishSubject.create();
    disposables = new CompositeDisposable();
    this.logger = logger;
    this.fragment = fragment;

    disposables.addAll(connectionSubject.subscribe());

    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(serverClientId)
        .requestEmail()
        .build();

    // enableAutoManage ties the client's connection to the activity's lifecycle and sends
    // connection failures into connectionSubject.
    apiClient = new GoogleApiClient.Builder(applicationContext.getApplicationContext())
        .enableAutoManage(fragment, connectionSubject::onNext)
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();
  }

  public void startSignIn() {
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
    // Request code 9001 must match the filter in handleSignInResult, or the result is dropped.
    fragment.startActivityForResult(signInIntent, 9001);
  }

  /**
   * The returned Single is cold and runs only on subscribe. Any other request code ends in
   * NoSuchElementException, and a null account fails the map, since RxJava 2 rejects nulls.
   */
  public Single<GoogleSignInAccount> handleSignInResult(int requestCode, Intent data) {
    return Observable.just(requestCode)
        .filter((Predicate<Integer>) code -> code == 9001)
        .map(code -> Auth.GoogleSignInApi.getSignInResultFromIntent(data).getSignInAccount())
        .doOnNext((Consumer<GoogleSignInAccount>) account -> logger.debug(this, account.getDisplayName()))
        .singleOrError();
  }
}
