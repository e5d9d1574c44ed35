/*
 * Abstract read-only view of a show's year, ids and title. The static factory supplies the Gson
 * adapter that maps this shape to and from JSON.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Show {
    @SerializedName("year") public abstract int getYear();

    @SerializedName("ids") public abstract Ids getIds();

    @SerializedName("title") public abstract String getTitle();

    /**
     * Returns a new adapter bound to the given Gson; when reading, it produces ShowImpl instances.
     */
    public static TypeAdapter<Show> typeAdapter(Gson gson) {
        return new ShowImpl.ShowTypeAdapter(gson);
    }
}
