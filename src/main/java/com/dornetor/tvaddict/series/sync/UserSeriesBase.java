/*
 * Defines the public view of a series record and the builder used to make one. newBuilder returns
 * UserSeries.Builder. create fills every property, so its build call cannot fail on a missing
 * value.
 */
package com.dornetor.tvaddict.series.sync;

import com.dornetor.tvaddict.di.modules.Download;
import com.dornetor.tvaddict.di3.RemoteDataSource;

public abstract class UserSeriesBase {
    public abstract String getTitle();

    public abstract RemoteDataSource.ChildChangeType getEventAction();

    public abstract int getId();

    public abstract String getImage();

    public abstract boolean isFavourite();

    public abstract boolean isInWatching();

    public abstract boolean isInWishlist();

    public abstract String getSeriesName();

    public abstract Download.Status getSeriesState();

    /**
     * Builds an instance from only the caller's id and name: state FAILED, empty image and title,
     * all three flags false and event REMOVED. A null seriesName makes setSeriesName throw
     * NullPointerException before build is reached.
     */
    public static UserSeriesBase create(int seriesId, String seriesName) {
        Builder builder = newBuilder();
        builder.setId(seriesId);
        builder.setSeriesName(seriesName);
        builder.setSeriesState(Download.Status.FAILED);
        // Empty strings rather than null, because these setters reject null.
        builder.setImage("");
        builder.setTitle("");
        builder.setInWatching(false);
        builder.setInWishlist(false);
        builder.setFavourite(false);
        builder.setEventAction(RemoteDataSource.ChildChangeType.REMOVED);
        return builder.build();
    }

    /**
     * Returns a new builder on each call.
     */
    public static Builder newBuilder() {
        return new UserSeries.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setId(int id);

        public abstract Builder setSeriesState(Download.Status seriesState);

        public abstract Builder setEventAction(RemoteDataSource.ChildChangeType eventAction);

        public abstract Builder setTitle(String airsTime);

        public abstract Builder setFavourite(boolean isFavourite);

        public abstract UserSeriesBase build();

        public abstract Builder setImage(String image);

        public abstract Builder setInWatching(boolean isInWatching);

        public abstract Builder setSeriesName(String seriesName);

        public abstract Builder setInWishlist(boolean isInWishlist);
    }

}
