// Stand-in for Google Sign-In (play-services-auth): no real accounts; the sign-in intent's result
// gives one fixed-form stand-in Google user built from what the result intent carries.
// The sign-in intent (action GOOGLE_SIGN_IN_ACTION) starts nothing real: under Robolectric the
// caller's startActivityForResult only records it. Hand back any non-null Intent as its result:
// getSignInResultFromIntent reads the extras "email" and "displayName" from it (defaults
// stand-in.user@example.com and "Stand-in User"); a null Intent is a failed sign-in (no account).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    public static final String GOOGLE_SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";

    public Intent getSignInIntent(GoogleApiClient client) {
        // The client, and so its options, are ignored in this stub; the SDK's intent opens a
        // sign-in configured by them.
        return new Intent(GOOGLE_SIGN_IN_ACTION);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) return new GoogleSignInResult(null);
        String email = data.getStringExtra(EXTRA_EMAIL);
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        return new GoogleSignInResult(new GoogleSignInAccount(
                email != null ? email : "stand-in.user@example.com",
                displayName != null ? displayName : "Stand-in User"));
    }
}
