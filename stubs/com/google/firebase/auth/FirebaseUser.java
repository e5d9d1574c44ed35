// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
// FirebaseUser is the readable name of h_2, which holds the members.
package com.google.firebase.auth;

public class FirebaseUser extends h_2 {
    FirebaseUser(String uid, boolean anonymous, String email, String displayName) {
        super(uid, anonymous, email, displayName);
    }
}
