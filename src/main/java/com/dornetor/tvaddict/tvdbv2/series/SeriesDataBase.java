/*
 * Immutable store for every SeriesData field, filled once by the constructor, which rejects null
 * for each object field except overview. Getters return the stored values unchanged. equals and
 * hashCode cover all twenty fields in the same order and treat overview with null-aware checks, so
 * two equal instances of this class share a hash. equals reads the other object only through
 * SeriesData getters, so it can compare against any SeriesData, and toString lists every field.
 */
package com.dornetor.tvaddict.tvdbv2.series;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class SeriesDataBase extends SeriesData {
    private final int id;
    private final int siteRatingCount;
    private final long lastUpdated;
    /**
     * Held as a float; equals and hashCode use its raw bits rather than ==.
     */
    private final float siteRating;
    private final String seriesName;
    private final String banner;
    private final String status;
    private final String firstAired;
    private final String network;
    private final String networkId;
    private final String runtime;
    private final String overview;
    private final String airsDayOfWeek;
    private final String airsTime;
    private final String rating;
    private final String imdbId;
    private final String zap2itId;
    private final String added;
    /**
     * getAliases returns this under the JSON key "aliases", even though the field name differs
     * from the key.
     */
    private final List<String> seriesAliases;
    private final List<String> genres;

    /**
     * Primitives are taken as they come, including 0 for missing JSON keys. Each object argument
     * except overview is checked in parameter order, so the first null one names itself in the
     * exception message: a null banner and a null status together report "Null banner".
     */
    SeriesDataBase(int id, int siteRatingCount, long lastUpdated, float siteRating, String seriesName, String banner,
                   String status, String firstAired, String network, String networkId, String runtime,
                   String overview, String airsDayOfWeek, String airsTime, String rating, String imdbId,
                   String zap2itId, String added, List<String> seriesAliases, List<String> genres) {
        this.id = id;
        this.siteRatingCount = siteRatingCount;
        // Primitives have no null state, so they are stored without checks.
        this.lastUpdated = lastUpdated;
        this.siteRating = siteRating;
        if (seriesName == null) {
            throw new NullPointerException("Null seriesName");
        }
        this.seriesName = seriesName;
        if (banner == null) {
            throw new NullPointerException("Null banner");
        }
        this.banner = banner;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (firstAired == null) {
            throw new NullPointerException("Null firstAired");
        }
        this.firstAired = firstAired;
        if (network == null) {
            throw new NullPointerException("Null network");
        }
        this.network = network;
        if (networkId == null) {
            throw new NullPointerException("Null networkId");
        }
        this.networkId = networkId;
        if (runtime == null) {
            throw new NullPointerException("Null runtime");
        }
        this.runtime = runtime;
        // overview is the only optional field
        this.overview = overview;
        if (airsDayOfWeek == null) {
            throw new NullPointerException("Null airsDayOfWeek");
        }
        this.airsDayOfWeek = airsDayOfWeek;
        if (airsTime == null) {
            throw new NullPointerException("Null airsTime");
        }
        this.airsTime = airsTime;
        if (rating == null) {
            throw new NullPointerException("Null rating");
        }
        this.rating = rating;
        if (imdbId == null) {
            throw new NullPointerException("Null imdbId");
        }
        this.imdbId = imdbId;
        if (zap2itId == null) {
            throw new NullPointerException("Null zap2itId");
        }
        this.zap2itId = zap2itId;
        if (added == null) {
            throw new NullPointerException("Null added");
        }
        this.added = added;
        // An empty list is accepted; only null is rejected.
        if (seriesAliases == null) {
            throw new NullPointerException("Null seriesAliases");
        }
        this.seriesAliases = seriesAliases;
        if (genres == null) {
            throw new NullPointerException("Null genres");
        }
        this.genres = genres;
    }

    @Override
    @SerializedName("id")
    public int getId() {
        return id;
    }

    @Override
    @SerializedName("siteRatingCount")
    public int getSiteRatingCount() {
        return siteRatingCount;
    }

    @Override
    @SerializedName("lastUpdated")
    public long getLastUpdated() {
        return lastUpdated;
    }

    @Override
    @SerializedName("siteRating")
    public float getSiteRating() {
        return siteRating;
    }

    @Override
    @SerializedName("seriesName")
    public String getSeriesName() {
        return seriesName;
    }

    @Override
    @SerializedName("banner")
    public String getBanner() {
        return banner;
    }

    @Override
    @SerializedName("status")
    public String getStatus() {
        return status;
    }

    @Override
    @SerializedName("firstAired")
    public String getFirstAired() {
        return firstAired;
    }

    @Override
    @SerializedName("network")
    public String getNetwork() {
        return network;
    }

    @Override
    @SerializedName("networkId")
    public String getNetworkId() {
        return networkId;
    }

    @Override
    @SerializedName("runtime")
    public String getRuntime() {
        return runtime;
    }

    @Override
    @SerializedName("overview")
    public String getOverview() {
        return overview;
    }

    @Override
    @SerializedName("airsDayOfWeek")
    public String getAirsDayOfWeek() {
        return airsDayOfWeek;
    }

    @Override
    @SerializedName("airsTime")
    public String getAirsTime() {
        return airsTime;
    }

    @Override
    @SerializedName("rating")
    public String getRating() {
        return rating;
    }

    @Override
    @SerializedName("imdbId")
    public String getImdbId() {
        return imdbId;
    }

    @Override
    @SerializedName("zap2itId")
    public String getZap2itId() {
        return zap2itId;
    }

    @Override
    @SerializedName("added")
    public String getAdded() {
        return added;
    }

    @Override
    @SerializedName("aliases")
    public List<String> getAliases() {
        return seriesAliases;
    }

    @Override
    @SerializedName("genre")
    public List<String> getGenres() {
        return genres;
    }

    /**
     * Accepts any SeriesData, not only this class, and compares through its getters, so an object
     * of another implementation with the same values counts as equal from this side.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SeriesData) {
            SeriesData that = (SeriesData) o;
            // Primitives are compared directly; each object field calls equals on this side's
            // value, which the constructor has made non-null.
            return id == that.getId()
                    && siteRatingCount == that.getSiteRatingCount()
                    && lastUpdated == that.getLastUpdated()
                    && Float.floatToIntBits(siteRating) == Float.floatToIntBits(that.getSiteRating())
                    && seriesName.equals(that.getSeriesName())
                    && banner.equals(that.getBanner())
                    && status.equals(that.getStatus())
                    && firstAired.equals(that.getFirstAired())
                    && network.equals(that.getNetwork())
                    && networkId.equals(that.getNetworkId())
                    && runtime.equals(that.getRuntime())
                    && (overview == null ? that.getOverview() == null : overview.equals(that.getOverview()))
                    && airsDayOfWeek.equals(that.getAirsDayOfWeek())
                    && airsTime.equals(that.getAirsTime())
                    && rating.equals(that.getRating())
                    && imdbId.equals(that.getImdbId())
                    && zap2itId.equals(that.getZap2itId())
                    && added.equals(that.getAdded())
                    && seriesAliases.equals(that.getAliases())
                    && genres.equals(that.getGenres());
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and then
     * XORs in that field's hash. int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        hash *= 1000003;
        hash ^= id;
        hash *= 1000003;
        hash ^= siteRatingCount;
        hash *= 1000003;
        // Folds the long into an int as Long.hashCode does. For lastUpdated = 2^32 + 5 the high
        // half is 1, 2^32 + 5 XOR 1 is 2^32 + 4, and the cast keeps the low 32 bits, giving 4.
        hash ^= (int) (lastUpdated ^ (lastUpdated >>> 32));
        hash *= 1000003;
        // Uses the same bit pattern as equals, so all NaN values with equal bits hash alike.
        hash ^= Float.floatToIntBits(siteRating);
        hash *= 1000003;
        hash ^= seriesName.hashCode();
        hash *= 1000003;
        hash ^= banner.hashCode();
        hash *= 1000003;
        hash ^= status.hashCode();
        hash *= 1000003;
        hash ^= firstAired.hashCode();
        hash *= 1000003;
        hash ^= network.hashCode();
        hash *= 1000003;
        hash ^= networkId.hashCode();
        hash *= 1000003;
        hash ^= runtime.hashCode();
        hash *= 1000003;
        // A null overview contributes 0, the same as an empty string would; equals still tells the
        // two apart.
        hash ^= (overview == null) ? 0 : overview.hashCode();
        hash *= 1000003;
        hash ^= airsDayOfWeek.hashCode();
        hash *= 1000003;
        hash ^= airsTime.hashCode();
        hash *= 1000003;
        hash ^= rating.hashCode();
        hash *= 1000003;
        hash ^= imdbId.hashCode();
        hash *= 1000003;
        hash ^= zap2itId.hashCode();
        hash *= 1000003;
        hash ^= added.hashCode();
        hash *= 1000003;
        // List hashes depend on element order, so ["a","b"] and ["b","a"] differ in both hash and
        // equals.
        hash ^= seriesAliases.hashCode();
        hash *= 1000003;
        hash ^= genres.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Labelled "Data" rather than by class name, so Series.toString prints
        // Series{data=Data{...}}. A null overview prints as "null".
        return "Data{id=" + id + ", siteRatingCount=" + siteRatingCount + ", lastUpdated=" + lastUpdated
                + ", siteRating=" + siteRating + ", seriesName=" + seriesName + ", banner=" + banner
                + ", status=" + status + ", firstAired=" + firstAired + ", network=" + network
                + ", networkId=" + networkId + ", runtime=" + runtime + ", overview=" + overview
                + ", airsDayOfWeek=" + airsDayOfWeek + ", airsTime=" + airsTime + ", rating=" + rating
                + ", imdbId=" + imdbId + ", zap2itId=" + zap2itId + ", added=" + added
                + ", seriesAliases=" + seriesAliases + ", genres=" + genres + "}";
    }
}
