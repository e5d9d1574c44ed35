// Stand-in for Google Sign-In (play-services-auth): no real accounts; the sign-in intent's result
// gives one fixed-form stand-in Google user built from what the result intent carries.
// The id token has the form "stand-in-google-id-token;<email>;<display name>" (parts URL-encoded),
// which the Firebase Auth stand-in reads back from GoogleAuthProvider's credential.
package com.google.android.gms.auth.api.signin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    /**
     * Always a token in this stub; the SDK gives null unless the options called requestIdToken.
     */
    public String getIdToken() {
        try {
            return "stand-in-google-id-token;" + URLEncoder.encode(email, "UTF-8") + ";"
                    + URLEncoder.encode(displayName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
