// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    GoogleAuthProvider() {
    }

    /** A credential for the Google id token; the access token is not used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
