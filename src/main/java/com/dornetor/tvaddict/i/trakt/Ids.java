package com.dornetor.tvaddict.i.trakt;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.u.c_2;

/**
 * Annotation strings match the keys the adapter uses. Absent tvdb and trakt read as 0.
 */
public abstract class Ids {
    @c_2("tmdb") public abstract Integer getTmdb();

    @c_2("imdb") public abstract String getImdb();

    @c_2("tvdb") public abstract int getTvdb();

    @c_2("tvrage") public abstract Object getTvrage();

    @c_2("trakt") public abstract int getTrakt();

    @c_2("slug") public abstract String getSlug();

    public static s<Ids> typeAdapter(f_2 gson) {
        return new IdsImpl.IdsTypeAdapter(gson);
    }
}
