// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// d_2 is the obfuscated name of DatabaseReference.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class d_2 extends k_2 {

    d_2(List<String> path) {
        super(path, null, null, false);
    }

    /** child(path); the path may hold several segments ("a/b"). */
    public d_2 b(String child) {
        return new d_2(k_2.child(path, child));
    }

    /** setValue: a model is stored as a map of its properties; ServerValue.TIMESTAMP as the time. */
    public Task<Void> a(Object value) {
        DatabaseTree.INSTANCE.set(path, value);
        return Tasks.forResult(null);
    }

    /** updateChildren: each key is a path below this reference ("12/345/watchedTime"). */
    public Task<Void> a(Map<String, Object> update) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) changes.put(k_2.child(path, e.getKey()), e.getValue());
        DatabaseTree.INSTANCE.write(changes);
        return Tasks.forResult(null);
    }

    /** removeValue */
    public Task<Void> e() {
        DatabaseTree.INSTANCE.set(path, null);
        return Tasks.forResult(null);
    }
}
