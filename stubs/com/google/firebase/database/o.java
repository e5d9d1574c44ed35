// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// o is the obfuscated name of ValueEventListener: its implementers write a(b_2) and
// onCancelled(c_2), which the readable methods hand on to.
package com.google.firebase.database;

public interface o extends ValueEventListener {
    /** onDataChange */
    void a(b_2 snapshot);

    void onCancelled(c_2 error);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        a(snapshot);
    }

    @Override
    default void onCancelled(DatabaseError error) {
        onCancelled((c_2) error);
    }
}
