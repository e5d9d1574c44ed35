// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// DatabaseError is the readable name of c_2, which holds the members.
package com.google.firebase.database;

public class DatabaseError extends c_2 {
    DatabaseError(String message) {
        super(message);
    }
}
