// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
