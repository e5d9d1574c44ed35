// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
// AuthCredential is the readable name of c_2.
package com.google.firebase.auth;

public class AuthCredential extends c_2 {
    AuthCredential(String idToken) {
        super(idToken);
    }
}
