// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// b_2 is the obfuscated name of DataSnapshot; it holds the members, DataSnapshot extends it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class b_2 {
    private final String key;
    private final Object node;

    b_2(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    /** exists */
    public boolean a() {
        return node != null;
    }

    /** getChildren, in the order of the query (by key when there is none). */
    public Iterable<DataSnapshot> b() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /** getValue(): Map, Long, Double, Boolean, String or null. */
    public Object e() {
        // Array-like children come back as a Map here, while the real getValue() turns them into a
        // List.
        return DatabaseTree.plain(node);
    }

    /** getValue(Class) */
    public <T> T a(Class<T> type) {
        return (T) DatabaseTree.convert(node, type);
    }

    public <T> T getValue(Class<T> type) {
        return a(type);
    }

    public String getKey() {
        return key;
    }
}
