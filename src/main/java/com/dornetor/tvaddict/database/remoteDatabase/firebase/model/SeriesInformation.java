/*
 * Plain mutable record of one listed series. The public fields are what the database maps, and the
 * no-argument constructor lets it create an instance before filling them. The two full
 * constructors and the getters serve app code, and the Int constructor only widens the id and
 * chains to the long one, so both constructors build identical objects.
 */
package com.dornetor.tvaddict.database.remoteDatabase.firebase.model;

/**
 * A series in the user's lists, stored at TVAddictUser/<uid>/addedSeries/<seriesId>. The public
 * fields are the stored keys: watchState is 0 for watching and 2 for the wishlist, and the
 * favourites are queried on "isFavorite".
 */
public class SeriesInformation {

    public long seriesId;
    public boolean isFavorite;
    public int watchState;
    public String seriesName;

    /** For the database, which fills in the fields. */
    public SeriesInformation() {
    }

    public SeriesInformation(long seriesId, boolean isFavorite, int watchState, String seriesName) {
        this.seriesId = seriesId;
        this.isFavorite = isFavorite;
        this.watchState = watchState;
        this.seriesName = seriesName;
    }

    /** Same as above, for Kotlin callers that hold the id as an Int. */
    public SeriesInformation(int seriesId, boolean isFavorite, int watchState, String seriesName) {
        // Widening an Int to long never loses value, so the same id gives the same seriesId
        // whichever constructor is used.
        this((long) seriesId, isFavorite, watchState, seriesName);
    }

    public long getSeriesId() {
        return seriesId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
