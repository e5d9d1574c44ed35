// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// f_2 is the obfuscated name of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    /** getInstance */
    public static f_2 c() {
        return INSTANCE;
    }

    /** getReference(): the root of the shared tree. */
    public d_2 a() {
        return new d_2(new ArrayList<>());
    }

    /** setPersistenceEnabled: the tree lives in memory only, so this changes nothing. */
    public void a(boolean enabled) {
    }
}
