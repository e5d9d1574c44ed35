/*
 * Immutable value pairing a Series with a background image file name, read and written as JSON
 * keys series and backgroundImage by the adapter that createTypeAdapter returns.
 */
package com.dornetor.tvaddict.series.extras;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dornetor.tvaddict.tvdbv2.series.Series;

public abstract class SeriesWithExtras {

    @SerializedName("series")
    public abstract Series getSeries();

    @SerializedName("backgroundImage")
    public abstract String getBackgroundFileName();

    public static TypeAdapter<SeriesWithExtras> createTypeAdapter(Gson gson){
        return new SeriesWithExtrasImpl.SeriesWithExtrasTypeAdapter(gson);
    }
}
