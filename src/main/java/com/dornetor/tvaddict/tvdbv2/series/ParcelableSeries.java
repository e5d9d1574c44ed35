/*
 * Lets a Series travel through an Android Parcel. writeToParcel stores only the wrapped SeriesData
 * as one nested parcelable, and CREATOR reads it back and wraps it again, so the data that equals
 * compares survives the round trip.
 */
package com.dornetor.tvaddict.tvdbv2.series;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableSeries extends SeriesGsonBase {
    ParcelableSeries(SeriesData data) {
        super(data);
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must stay public,
     * static and final under that name.
     */
    public static final Parcelable.Creator<ParcelableSeries> CREATOR =
            new Parcelable.Creator<ParcelableSeries>() {
        @Override
        public ParcelableSeries createFromParcel(Parcel in) {
            return new ParcelableSeries((SeriesData) in.readParcelable(
                    SeriesData.class.getClassLoader()));
        }
        @Override
        public ParcelableSeries[] newArray(int size) {
            return new ParcelableSeries[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getData(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
