/*
 * Abstract, Parcelable model of one episode record; each getter carries its JSON key in
 * @SerializedName, and typeAdapter hands Gson the adapter used to build and write instances.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Episode implements Parcelable {

    /**
     * Gson cannot create an abstract type by reflection, so it gets this factory method; the
     * adapter is built from the Gson instance passed in.
     */
    public static TypeAdapter<Episode> typeAdapter(Gson gson) {
        return new DataItemImpl.DataItemTypeAdapter(gson);
    }

    @SerializedName("absoluteNumber")
    public abstract Integer getAbsoluteNumber();

    @SerializedName("airedEpisodeNumber")
    public abstract Integer getAiredEpisodeNumber();

    @SerializedName("airedSeason")
    public abstract Integer getAiredSeason();

    /**
     * Unlike the other episode numbers this one is a Float, so a fractional value such as 1.5 can
     * be held.
     */
    @SerializedName("dvdEpisodeNumber")
    public abstract Float getDvdEpisodeNumber();

    @SerializedName("dvdSeason")
    public abstract Integer getDvdSeason();

    @SerializedName("episodeName")
    public abstract String getEpisodeName();

    @SerializedName("firstAired")
    public abstract String getFirstAired();

    /**
     * id is a primitive int, while the other numeric fields are boxed and can be null.
     */
    @SerializedName("id")
    public abstract int getId();

    @SerializedName("lastUpdated")
    public abstract Integer getLastUpdated();

    @SerializedName("overview")
    public abstract String getOverview();
}
