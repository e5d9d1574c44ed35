// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// l_2 is the obfuscated name of ServerValue; a is TIMESTAMP, stored as the current time.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class l_2 {
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");
}
