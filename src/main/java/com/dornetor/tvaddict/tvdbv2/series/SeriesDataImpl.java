/*
 * writeToParcel writes the twenty fields in constructor order, and CREATOR passes them back to the
 * constructor in that same order, so both lists and the constructor's parameter order must stay
 * aligned. Every number here is a primitive written directly, so none can be null, unlike the
 * episode values. Strings and the two string lists go through calls that keep null.
 */
package com.dornetor.tvaddict.tvdbv2.series;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The concrete SeriesData that SeriesDataGsonBase's adapter returns; adds the Parcelable part that
 * SeriesData leaves to subclasses (ParcelableSeries writes it as its nested Parcelable).
 */
final class SeriesDataImpl extends SeriesDataGsonBase {
    SeriesDataImpl(int id, int siteRatingCount, long lastUpdated, float siteRating, String seriesName, String banner,
                   String status, String firstAired, String network, String networkId, String runtime,
                   String overview, String airsDayOfWeek, String airsTime, String rating, String imdbId,
                   String zap2itId, String added, List<String> seriesAliases, List<String> genres) {
        super(id, siteRatingCount, lastUpdated, siteRating, seriesName, banner, status, firstAired, network, networkId,
                runtime, overview, airsDayOfWeek, airsTime, rating, imdbId, zap2itId, added, seriesAliases, genres);
    }

    public static final Parcelable.Creator<SeriesDataImpl> CREATOR = new Parcelable.Creator<SeriesDataImpl>() {
        @Override
        public SeriesDataImpl createFromParcel(Parcel in) {
            // The reads follow writeToParcel: id, rating count, lastUpdated as a long, rating as a
            // float, fourteen strings, then the aliases and the genres. One read too many or too
            // few shifts every later field onto the wrong value.
            return new SeriesDataImpl(in.readInt(), in.readInt(), in.readLong(), in.readFloat(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.createStringArrayList(),
                    in.createStringArrayList());
        }

        @Override
        public SeriesDataImpl[] newArray(int size) {
            return new SeriesDataImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes eight bytes and writeFloat four, so changing a field's type means
        // changing the matching read in CREATOR as well.
        dest.writeInt(getId());
        dest.writeInt(getSiteRatingCount());
        dest.writeLong(getLastUpdated());
        dest.writeFloat(getSiteRating());
        dest.writeString(getSeriesName());
        dest.writeString(getBanner());
        dest.writeString(getStatus());
        dest.writeString(getFirstAired());
        dest.writeString(getNetwork());
        dest.writeString(getNetworkId());
        dest.writeString(getRuntime());
        dest.writeString(getOverview());
        dest.writeString(getAirsDayOfWeek());
        dest.writeString(getAirsTime());
        dest.writeString(getRating());
        dest.writeString(getImdbId());
        dest.writeString(getZap2itId());
        dest.writeString(getAdded());
        // writeStringList stores the list length first, or a null marker. createStringArrayList
        // reads that back into a new ArrayList, so a null aliases or genres list comes back null.
        dest.writeStringList(getAliases());
        dest.writeStringList(getGenres());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
