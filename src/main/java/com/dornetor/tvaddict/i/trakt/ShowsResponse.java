package com.dornetor.tvaddict.i.trakt;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.u.c_2;

/**
 * list_count is an int, so absent or null values read as 0.
 */
public abstract class ShowsResponse {
    @c_2("list_count") public abstract int getListCount();

    @c_2("show") public abstract Show getShow();

    public static s<ShowsResponse> typeAdapter(f_2 gson) {
        return new ShowsResponseImpl.ShowsResponseTypeAdapter(gson);
    }
}
