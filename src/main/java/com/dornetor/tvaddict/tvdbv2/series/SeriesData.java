/*
 * Abstract value type for one series' fields. Each getter's SerializedName gives the JSON key that
 * SeriesDataTypeAdapter writes and reads for it, and typeAdapter hands out that adapter. Counts,
 * ids and the rating are primitives, while the other fields, dates and times included, are Strings
 * or lists of Strings.
 */
package com.dornetor.tvaddict.tvdbv2.series;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SeriesData implements Parcelable {
    public static TypeAdapter<SeriesData> typeAdapter(Gson gson) {
        return new SeriesDataGsonBase.SeriesDataTypeAdapter(gson);
    }

    /**
     * When the JSON lacks id or siteRatingCount, or has them as null, these come back as 0,
     * because the adapter starts from that default.
     */
    @SerializedName("id")
    public abstract int getId();
    @SerializedName("siteRatingCount")
    public abstract int getSiteRatingCount();
    @SerializedName("lastUpdated")
    public abstract long getLastUpdated();
    @SerializedName("siteRating")
    public abstract float getSiteRating();
    @SerializedName("seriesName")
    public abstract String getSeriesName();
    @SerializedName("banner")
    public abstract String getBanner();
    @SerializedName("status")
    public abstract String getStatus();
    @SerializedName("firstAired")
    public abstract String getFirstAired();
    @SerializedName("network")
    public abstract String getNetwork();
    @SerializedName("networkId")
    public abstract String getNetworkId();
    @SerializedName("runtime")
    public abstract String getRuntime();
    /**
     * SeriesDataBase lets only this value be null; it rejects a null for every other String and
     * List.
     */
    @SerializedName("overview")
    public abstract String getOverview();
    @SerializedName("airsDayOfWeek")
    public abstract String getAirsDayOfWeek();
    @SerializedName("airsTime")
    public abstract String getAirsTime();
    @SerializedName("rating")
    public abstract String getRating();
    @SerializedName("imdbId")
    public abstract String getImdbId();
    @SerializedName("zap2itId")
    public abstract String getZap2itId();
    @SerializedName("added")
    public abstract String getAdded();
    @SerializedName("aliases")
    public abstract List<String> getAliases();
    /**
     * The JSON key is the singular "genre", matching the literal name the adapter uses.
     */
    @SerializedName("genre")
    public abstract List<String> getGenres();
}
