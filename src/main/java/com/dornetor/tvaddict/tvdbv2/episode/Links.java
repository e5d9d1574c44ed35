/*
 * Abstract paging block with first, last, next and previous page numbers, each boxed so that a
 * missing key reads as null; typeAdapter returns the LinksValue2 adapter.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Links {

    public static TypeAdapter<Links> typeAdapter(Gson gson) {
        return new LinksValue2.LinksTypeAdapter(gson);
    }

    @SerializedName("first")
    public abstract Integer getFirst();

    @SerializedName("last")
    public abstract Integer getLast();

    @SerializedName("next")
    public abstract Integer getNext();

    @SerializedName("previous")
    public abstract Integer getPrevious();
}
