// Stand-in for Firebase Auth: anonymous and "Google" users kept in this process, no real accounts.
// Raised when a Google identity that already belongs to another user is linked to a guest.
package com.google.firebase.auth;

/**
 * Extends Exception directly, with no error code.
 */
public class FirebaseAuthUserCollisionException extends Exception {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
