// Stand-in for Google Sign-In (play-services-auth): no real accounts; the sign-in intent's result
// gives one fixed-form stand-in Google user built from what the result intent carries.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    /** The signed-in account, or null when sign-in failed. */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
