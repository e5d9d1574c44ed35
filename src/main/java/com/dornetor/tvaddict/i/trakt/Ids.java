/*
 * Abstract read-only view of a set of external ids, each exposed through a getter. The static
 * factory supplies the Gson adapter that reads and writes this shape as a JSON object.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Ids {
    @SerializedName("tmdb") public abstract Integer getTmdb();

    @SerializedName("imdb") public abstract String getImdb();

    @SerializedName("tvdb") public abstract int getTvdb();

    @SerializedName("tvrage") public abstract Object getTvrage();

    @SerializedName("trakt") public abstract int getTrakt();

    @SerializedName("slug") public abstract String getSlug();

    /**
     * Returns a new streaming adapter bound to the given Gson; when reading, that adapter produces
     * IdsImpl instances.
     */
    public static TypeAdapter<Ids> typeAdapter(Gson gson) {
        return new IdsImpl.IdsTypeAdapter(gson);
    }
}
