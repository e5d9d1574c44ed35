// Stand-in for the Firebase Realtime Database SDK: an in-memory tree, one per process.
// k_2 is the obfuscated name of Query (also the base of DatabaseReference d_2).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class k_2 {
    final List<String> path;
    final String orderBy;
    final Object equalTo;
    final boolean hasEqualTo;

    k_2(List<String> path, String orderBy, Object equalTo, boolean hasEqualTo) {
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
        this.hasEqualTo = hasEqualTo;
    }

    /** orderByChild */
    public k_2 a(String child) {
        return new k_2(path, child, null, false);
    }

    /** equalTo(double) */
    public k_2 b(double value) {
        return new k_2(path, orderBy, value, true);
    }

    /** equalTo(boolean) */
    public k_2 b(boolean value) {
        return new k_2(path, orderBy, value, true);
    }

    /** addListenerForSingleValueEvent */
    public void a(ValueEventListener listener) {
        DatabaseTree.INSTANCE.addSingle(this, listener);
    }

    /** addValueEventListener */
    public ValueEventListener b(ValueEventListener listener) {
        DatabaseTree.INSTANCE.add(this, listener);
        return listener;
    }

    /** removeEventListener(ValueEventListener) */
    public void c(ValueEventListener listener) {
        DatabaseTree.INSTANCE.remove(this, listener);
    }

    /** addChildEventListener */
    public ChildEventListener a(ChildEventListener listener) {
        DatabaseTree.INSTANCE.add(this, listener);
        return listener;
    }

    /** removeEventListener(ChildEventListener) */
    public void b(ChildEventListener listener) {
        DatabaseTree.INSTANCE.remove(this, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    boolean sameSpec(k_2 other) {
        return path.equals(other.path) && Objects.equals(orderBy, other.orderBy)
                && hasEqualTo == other.hasEqualTo && Objects.equals(equalTo, other.equalTo);
    }

    static List<String> child(List<String> path, String child) {
        List<String> result = new ArrayList<>(path);
        result.addAll(DatabaseTree.split(child));
        return result;
    }
}
