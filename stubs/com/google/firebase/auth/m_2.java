// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
// m_2 is the obfuscated name of GoogleAuthProvider; a is getCredential.
package com.google.firebase.auth;

public class m_2 extends GoogleAuthProvider {
    m_2() {
    }

    public static c_2 a(String idToken, String accessToken) {
        return getCredential(idToken, accessToken);
    }
}
