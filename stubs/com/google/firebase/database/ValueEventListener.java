// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
