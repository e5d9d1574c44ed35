/*
 * Holds the two fields of SeriesWithExtras, rejecting null for either at construction, and
 * supplies value-based toString, equals and hashCode.
 */
package com.dornetor.tvaddict.series.extras;

import com.google.gson.annotations.SerializedName;
import com.dornetor.tvaddict.tvdbv2.series.Series;

abstract class SeriesWithExtrasValue extends SeriesWithExtras {
    private final Series series;
    private final String backgroundFileName;
    SeriesWithExtrasValue(Series series, String seriesBackgroundFileName) {
        // Checking here lets the getters, equals and hashCode dereference both fields without null
        // tests.
        if (series == null) {
            throw new NullPointerException("Null series");
        }
        this.series = series;
        if (seriesBackgroundFileName == null) {
            throw new NullPointerException("Null seriesBackgroundFileName");
        }
        this.backgroundFileName = seriesBackgroundFileName;
    }

    @SerializedName("series")
    @Override
    public Series getSeries() {
        return series;
    }

    @SerializedName("backgroundImage")
    @Override
    public String getBackgroundFileName() {
        return backgroundFileName;
    }

    @Override
    public String toString() {
        // The label reads seriesBackgroundFileName though the getter is getBackgroundFileName.
        return "SeriesWithExtras{"
                + "series=" + series + ", "
                + "seriesBackgroundFileName=" + backgroundFileName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any SeriesWithExtras and compares through its getters, so instances of
        // other subclasses can equal this one.
        if (o instanceof SeriesWithExtras) {
            SeriesWithExtras that = (SeriesWithExtras) o;
            return (this.series.equals(that.getSeries()))
                    && (this.backgroundFileName.equals(that.getBackgroundFileName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003 and XOR; int multiplication wraps
        // on overflow, so negative results are normal.
        int h = 1;
        h *= 1000003;
        h ^= this.series.hashCode();
        h *= 1000003;
        h ^= this.backgroundFileName.hashCode();
        return h;
    }

}
