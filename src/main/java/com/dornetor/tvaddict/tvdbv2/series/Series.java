/*
 * Public abstract series response holding one SeriesData under the JSON key "data". typeAdapter
 * returns the Gson adapter that reads and writes that shape.
 */
package com.dornetor.tvaddict.tvdbv2.series;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Series implements Parcelable {
    public static TypeAdapter<Series> typeAdapter(Gson gson) {
        return new SeriesGsonBase.SeriesTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract SeriesData getData();
}
