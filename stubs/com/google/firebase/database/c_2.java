// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// c_2 is the obfuscated name of DatabaseError; it holds the members, DatabaseError extends it.
// The in-memory tree never cancels a listener, so no error is ever raised.
package com.google.firebase.database;

public class c_2 {
    private final String message;

    c_2(String message) {
        this.message = message;
    }

    /** getMessage */
    public String b() {
        return message;
    }

    /** toException */
    public Exception c() {
        return new Exception(message);
    }
}
