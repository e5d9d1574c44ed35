package com.dornetor.tvaddict.i.trakt;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.u.c_2;

/**
 * watchers is an int, so absent or null values read as 0, not null.
 */
public abstract class TrendingShowsResponse {
    @c_2("watchers") public abstract int getWatchers();

    @c_2("show") public abstract Show getShow();

    public static s<TrendingShowsResponse> typeAdapter(f_2 gson) {
        return new TrendingShowsResponseImpl.TrendingShowsResponseTypeAdapter(
                gson);
    }
}
