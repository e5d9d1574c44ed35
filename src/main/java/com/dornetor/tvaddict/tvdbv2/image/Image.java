/*
 * Abstract model of one image entry: file name, id, key type, sub key, resolution, rating summary
 * and thumbnail, each mapped to its JSON key; typeAdapter hands Gson the ImageImpl adapter.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Image {

    public static TypeAdapter<Image> typeAdapter(Gson gson) {
        return new ImageImpl.ImageTypeAdapter(gson);
    }

    @SerializedName("fileName")
    public abstract String getFileName();

    /**
     * Because this is a primitive int, a JSON object with no id key reads as id 0 in the ImageImpl
     * adapter.
     */
    @SerializedName("id")
    public abstract int getId();

    @SerializedName("keyType")
    public abstract String getKeyType();

    @SerializedName("ratingsInfo")
    public abstract RatingsInfo getRatingsInfo();

    @SerializedName("resolution")
    public abstract String getResolution();

    @SerializedName("subKey")
    public abstract String getSubKey();

    @SerializedName("thumbnail")
    public abstract String getThumbnail();
}
