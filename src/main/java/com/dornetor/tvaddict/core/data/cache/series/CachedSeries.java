/*
 * Value object for one cached series, with eighteen fields that only the constructor assigns; no
 * member shown here changes them afterwards. equals compares all eighteen fields, and hashCode
 * hashes the same set, so equal instances hash alike. The series DAO builds instances from query
 * rows and reads them back through the getters when binding inserts.
 */
package com.dornetor.tvaddict.core.data.cache.series;

import java.util.Objects;

public class CachedSeries {

    private int id;
    private String seriesName;
    private int siteRatingCount;
    private long lastUpdated;
    private float siteRating;
    private String banner;
    private boolean isContinuing;
    private String firstAired;
    private String network;
    private String networkId;
    private String runtime;
    private String overview;
    private String airsDayOfWeek;
    private String airsTime;
    private String rating;
    private String imdbId;
    private String zap2itId;
    private String added;

    /**
     * The parameter order differs from the field order, since continuing comes before banner, to
     * match the column order the series DAO binds and reads. Most of the trailing parameters are
     * Strings, so swapping two of them still compiles and silently stores values in the wrong
     * fields.
     */
    public CachedSeries(int id, String seriesName,
            int siteRatingCount,
            long lastUpdated,
            float siteRating,
            boolean continuing,
            String banner,
            String firstAired,
            String network,
            String networkId,
            String runtime,
            String overview,
            String airsDayOfWeek,
            String airsTime,
            String rating,
            String imdbId,
            String zap2itId,
            String added) {
        this.id = id;
        this.seriesName = seriesName;
        this.siteRatingCount = siteRatingCount;
        this.lastUpdated = lastUpdated;
        this.siteRating = siteRating;
        isContinuing = continuing;
        this.banner = banner;
        this.firstAired = firstAired;
        this.network = network;
        this.networkId = networkId;
        this.runtime = runtime;
        this.overview = overview;
        this.airsDayOfWeek = airsDayOfWeek;
        this.airsTime = airsTime;
        this.rating = rating;
        this.imdbId = imdbId;
        this.zap2itId = zap2itId;
        this.added = added;
    }

    public String getAdded() {
        return added;
    }

    public String getAirsDayOfWeek() {
        return airsDayOfWeek;
    }

    public String getAirsTime() {
        return airsTime;
    }

    public String getBanner() {
        return banner;
    }

    public String getFirstAired() {
        return firstAired;
    }

    public int getId() {
        return id;
    }

    public String getImdbId() {
        return imdbId;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getNetwork() {
        return network;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getOverview() {
        return overview;
    }

    public String getRating() {
        return rating;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public float getSiteRating() {
        return siteRating;
    }

    public int getSiteRatingCount() {
        return siteRatingCount;
    }

    public String getZap2itId() {
        return zap2itId;
    }

    public boolean isContinuing() {
        return isContinuing;
    }

    /**
     * The exact-class check means an instance of a subclass never equals a CachedSeries, even when
     * every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CachedSeries that = (CachedSeries) o;
        // Float.compare is used instead of == for siteRating, so two NaN ratings count as equal
        // while 0.0f and -0.0f count as different.
        return id == that.id &&
                siteRatingCount == that.siteRatingCount &&
                lastUpdated == that.lastUpdated &&
                Float.compare(that.siteRating, siteRating) == 0 &&
                Objects.equals(seriesName, that.seriesName) &&
                Objects.equals(banner, that.banner) &&
                Objects.equals(isContinuing, that.isContinuing) &&
                Objects.equals(firstAired, that.firstAired) &&
                Objects.equals(network, that.network) &&
                Objects.equals(networkId, that.networkId) &&
                Objects.equals(runtime, that.runtime) &&
                Objects.equals(overview, that.overview) &&
                Objects.equals(airsDayOfWeek, that.airsDayOfWeek) &&
                Objects.equals(airsTime, that.airsTime) &&
                Objects.equals(rating, that.rating) &&
                Objects.equals(imdbId, that.imdbId) &&
                Objects.equals(zap2itId, that.zap2itId) &&
                Objects.equals(added, that.added);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each value, and Float hashing uses floatToIntBits, which agrees with
        // Float.compare above: two NaN ratings hash alike, while 0.0f and -0.0f have different bit
        // patterns. Any field added to equals must also be added here.
        return Objects.hash(id,
                seriesName,
                siteRatingCount,
                lastUpdated,
                siteRating,
                banner,
                isContinuing,
                firstAired,
                network,
                networkId,
                runtime,
                overview,
                airsDayOfWeek,
                airsTime,
                rating,
                imdbId,
                zap2itId,
                added);
    }
}
