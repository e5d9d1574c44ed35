package com.dornetor.tvaddict.i.trakt;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.u.c_2;

/**
 * Year is an int, so an absent or null year reads as 0.
 */
public abstract class Show {
    @c_2("year") public abstract int getYear();

    @c_2("ids") public abstract Ids getIds();

    @c_2("title") public abstract String getTitle();

    public static s<Show> typeAdapter(f_2 gson) {
        return new ShowImpl.ShowTypeAdapter(gson);
    }
}
