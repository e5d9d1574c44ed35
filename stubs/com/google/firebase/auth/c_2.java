// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
// c_2 is the obfuscated name of AuthCredential; it holds the credential, AuthCredential extends it.
package com.google.firebase.auth;

public class c_2 {
    final String idToken;

    c_2(String idToken) {
        this.idToken = idToken;
    }
}
