/*
 * Immutable holder for the paging links of an episode list: next, last, previous and first, each
 * an optional Integer. Every field may be null, and equals and hashCode treat null as a value of
 * its own. equals matches any Links through its getters.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.annotations.SerializedName;

abstract class LinksValue extends Links {

    /**
     * These are boxed so that each link can be null, and both equals and hashCode allow for that.
     */
    private final Integer next;
    private final Integer last;
    private final Integer previous;
    private final Integer first;

    LinksValue(
            Integer next,
            Integer last,
            Integer previous,
            Integer first) {
        this.next = next;
        this.last = last;
        this.previous = previous;
        this.first = first;
    }

    @SerializedName("next")
    @Override
    public Integer getNext() {
        return next;
    }

    @SerializedName("last")
    @Override
    public Integer getLast() {
        return last;
    }

    @SerializedName("previous")
    @Override
    public Integer getPrevious() {
        return previous;
    }

    @SerializedName("first")
    @Override
    public Integer getFirst() {
        return first;
    }

    @Override
    public String toString() {
        return "Links{"
                + "next=" + next + ", "
                + "last=" + last + ", "
                + "previous=" + previous + ", "
                + "first=" + first
                + "}";
    }

    /**
     * For example, two Links with next 2 and the other fields null are equal, but next 2 against
     * next null is not, because a null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Links) {
            Links that = (Links) o;
            return ((this.next == null) ? (that.getNext() == null) : this.next.equals(that.getNext()))
                    && ((this.last == null) ? (that.getLast() == null) : this.last.equals(that.getLast()))
                    && ((this.previous == null) ? (that.getPrevious() == null) : this.previous.equals(that.getPrevious()))
                    && ((this.first == null) ? (that.getFirst() == null) : this.first.equals(that.getFirst()));
        }
        return false;
    }

    /**
     * Field order matters. Swapping the next and last values, say 2 and 5, generally gives a
     * different hash, because each field goes through a different number of multiply rounds.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (next == null) ? 0 : this.next.hashCode();
        h$ *= 1000003;
        h$ ^= (last == null) ? 0 : this.last.hashCode();
        h$ *= 1000003;
        h$ ^= (previous == null) ? 0 : this.previous.hashCode();
        h$ *= 1000003;
        h$ ^= (first == null) ? 0 : this.first.hashCode();
        return h$;
    }
}
