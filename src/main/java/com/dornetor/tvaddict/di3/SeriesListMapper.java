/*
 * Immutable snapshot of the signed-in user, built in one call. a(), b() and c() return the stored
 * name, id and existence flag. hasSeries returns the same flag as c(), so a missing record reads
 * as both absent and holding no series.
 */
package com.dornetor.tvaddict.di3;

/**
 * What the remote store knows of the signed-in user, read once from the user's record: the user id,
 * the name to show and whether the record exists. A user without a record has no series stored.
 */
public class SeriesListMapper {

    private final String userId;
    private final String displayName;
    private final boolean exists;

    public SeriesListMapper(String userId, String displayName, boolean exists) {
        this.userId = userId;
        this.displayName = displayName;
        this.exists = exists;
    }

    /** The display name (a generated one for a nameless guest). */
    public String a() {
        return displayName;
    }

    /** The user id. */
    public String b() {
        return userId;
    }

    /** Whether the user's record exists. */
    public boolean c() {
        return exists;
    }

    /** Whether the remote store holds the user's series. */
    public boolean hasSeries() {
        return exists;
    }
}
