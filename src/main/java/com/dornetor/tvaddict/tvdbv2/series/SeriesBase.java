/*
 * Holds the required SeriesData behind a Series and bases equality, hash and text on it alone, so
 * two Series are equal exactly when their data are equal.
 */
package com.dornetor.tvaddict.tvdbv2.series;

import com.google.gson.annotations.SerializedName;

abstract class SeriesBase extends Series {
    private final SeriesData data;

    SeriesBase(SeriesData data) {
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    @SerializedName("data")
    public SeriesData getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Series) {
            Series that = (Series) o;
            return data.equals(that.getData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed constant into the data hash and still agrees with equals, which also looks
        // only at data.
        return 1000003 ^ data.hashCode();
    }

    @Override
    public String toString() {
        return "Series{data=" + data + "}";
    }
}
