/*
 * writeToParcel writes the ten constructor values in constructor order, and CREATOR reads them
 * back in the same order, so the two lists must change together. Nullable boxed numbers go through
 * writeValue and readValue, which store a type tag so that null survives. The primitive id uses
 * writeInt and readInt, and strings use writeString, which also keeps null.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The concrete Episode that DataItemImpl's adapter returns; adds the Parcelable part that Episode
 * declares. The boxed fields may be null, so they go through writeValue/readValue.
 */
final class DataItemValue extends DataItemImpl {
    DataItemValue(Integer dvdSeason, String overview, Integer lastUpdated, Integer absoluteNumber,
                  String episodeName, String firstAired, Integer airedSeason, Float dvdEpisodeNumber, int id,
                  Integer airedEpisodeNumber) {
        super(dvdSeason, overview, lastUpdated, absoluteNumber, episodeName, firstAired, airedSeason,
                dvdEpisodeNumber, id, airedEpisodeNumber);
    }

    /**
     * The class loader that readValue is given for every boxed field, looked up once for all
     * reads.
     */
    private static final ClassLoader LOADER = DataItemValue.class.getClassLoader();

    public static final Parcelable.Creator<DataItemValue> CREATOR = new Parcelable.Creator<DataItemValue>() {
        @Override
        public DataItemValue createFromParcel(Parcel in) {
            // Reads must match writeToParcel field for field. A read out of order misaligns every
            // later value: swapping the airedSeason and dvdEpisodeNumber reads casts a Float to
            // Integer and throws ClassCastException.
            return new DataItemValue((Integer) in.readValue(LOADER), in.readString(),
                    (Integer) in.readValue(LOADER), (Integer) in.readValue(LOADER), in.readString(),
                    in.readString(), (Integer) in.readValue(LOADER), (Float) in.readValue(LOADER), in.readInt(),
                    (Integer) in.readValue(LOADER));
        }

        @Override
        public DataItemValue[] newArray(int size) {
            return new DataItemValue[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getDvdSeason());
        dest.writeString(getOverview());
        dest.writeValue(getLastUpdated());
        dest.writeValue(getAbsoluteNumber());
        dest.writeString(getEpisodeName());
        dest.writeString(getFirstAired());
        dest.writeValue(getAiredSeason());
        dest.writeValue(getDvdEpisodeNumber());
        dest.writeInt(getId());
        dest.writeValue(getAiredEpisodeNumber());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
