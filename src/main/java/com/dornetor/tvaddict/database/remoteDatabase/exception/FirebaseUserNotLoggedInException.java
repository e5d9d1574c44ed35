/*
 * Checked exception with a fixed message and no cause, so callers must catch or declare it.
 */
package com.dornetor.tvaddict.database.remoteDatabase.exception;

/**
 * Signalled by the remote user store when an operation needs a signed-in Firebase user and there
 * is none.
 */
public class FirebaseUserNotLoggedInException extends Exception {

    public FirebaseUserNotLoggedInException() {
        super("No Firebase user is logged in");
    }
}
