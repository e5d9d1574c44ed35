/*
 * Immutable value holder for a show's year, ids and title, with field-wise equals, hashCode and
 * toString. Equality accepts any Show implementation and compares through its getters. The nested
 * ids are compared and hashed with their own equals and hashCode.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_Show extends Show {
    private final int year;
    private final Ids ids;
    private final String title;

    AutoValue_Show(final int year, final Ids ids,
            final String title) {
        this.year = year;
        this.ids = ids;
        this.title = title;
    }

    @SerializedName("year")
    @Override
    public int getYear() {
        return year;
    }

    @SerializedName("ids")
    @Override
    public Ids getIds() {
        return ids;
    }

    @SerializedName("title")
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Show{"
                + "year="
                + year
                + ", "
                + "ids="
                + ids
                + ", "
                + "title="
                + title
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on the abstract Show lets equal values from different subclasses compare equal.
        // The year is compared with ==, and ids and title with null-aware equals.
        if (o instanceof Show) {
            Show that = (Show) o;
            return (this.year == that.getYear()) && ((this.ids == null) ? (that.getIds() == null)
                    : this.ids.equals(that.getIds()))
                    && ((this.title == null) ? (that.getTitle() == null)
                    : this.title.equals(that.getTitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds year, ids and title in that order with the same multiply-then-XOR step used for
        // Ids; a null field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= year;
        h *= 1000003;
        h ^= (ids == null) ? 0 : this.ids.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        return h;
    }
}
