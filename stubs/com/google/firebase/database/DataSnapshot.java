// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// DataSnapshot is the readable name of b_2, which holds the members.
package com.google.firebase.database;

public class DataSnapshot extends b_2 {
    DataSnapshot(String key, Object node) {
        super(key, node);
    }
}
