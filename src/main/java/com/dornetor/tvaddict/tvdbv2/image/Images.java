/*
 * Abstract container for a list of Image entries under the JSON key data; typeAdapter returns the
 * ImagesImpl adapter.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Images {

    public static TypeAdapter<Images> typeAdapter(Gson gson) {
        return new ImagesImpl.ImagesTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract List<Image> getData();
}
