/*
 * Abstract rating summary: a float average and an int count under the JSON keys average and count;
 * typeAdapter supplies the RatingsInfoImpl adapter.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class RatingsInfo {

    public static TypeAdapter<RatingsInfo> typeAdapter(Gson gson) {
        return new RatingsInfoImpl.RatingsInfoTypeAdapter(gson);
    }

    @SerializedName("average")
    public abstract float getAverage();

    @SerializedName("count")
    public abstract int getCount();
}
