// Stand-in for Firebase core (firebase-common): b_2 is the obfuscated name of FirebaseApp.
// Nothing to configure: the database and auth stand-ins live in this process.
package com.google.firebase;

import android.content.Context;

public class b_2 {
    private static b_2 instance;

    private b_2() {
    }

    /** initializeApp(Context) */
    public static synchronized b_2 a(Context context) {
        // Never null here, unlike the real call without configuration.
        if (instance == null) instance = new b_2();
        return instance;
    }
}
