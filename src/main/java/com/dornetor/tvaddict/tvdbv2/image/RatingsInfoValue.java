/*
 * Immutable base for RatingsInfo that holds two primitive fields, so it needs no null checks.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.annotations.SerializedName;

abstract class RatingsInfoValue extends RatingsInfo {
    private final float average;
    private final int count;

    RatingsInfoValue(float average, int count) {
        super();
        this.average = average;
        this.count = count;
    }

    @SerializedName("average")
    @Override
    public float getAverage() {
        return this.average;
    }

    @SerializedName("count")
    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RatingsInfo) {
            RatingsInfo that = (RatingsInfo) o;
            // Floats are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ,
            // which keeps equals consistent with hashCode.
            return ((Float.floatToIntBits(this.average) == Float.floatToIntBits(that.getAverage()))
                    && (this.count == that.getCount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same mixing as ImageValue: multiply by 1000003, XOR in the bits of
        // average, then repeat for count.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.average);
        h *= 1000003;
        h ^= this.count;
        return h;
    }

    @Override
    public String toString() {
        return "RatingsInfo{"
                + "average=" + this.average + ", "
                + "count=" + this.count
                + "}";
    }
}
