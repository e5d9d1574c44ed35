/*
 * Immutable value holder for one episode record that stores ten fields and exposes them through
 * the Episode getters, with JSON names attached. The constructor sets the rules that equals and
 * hashCode rely on: firstAired and airedEpisodeNumber may not be null, and every other reference
 * field may. equals compares against any Episode through its getters. hashCode mixes the same
 * fields in the same order, so two equal instances of this class give the same hash.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.annotations.SerializedName;

abstract class AutoValueDataItem extends Episode {

    private final Integer dvdSeason;
    private final String overview;
    private final Integer lastUpdated;
    private final Integer absoluteNumber;
    private final String episodeName;
    private final String firstAired;
    private final Integer airedSeason;
    private final Float dvdEpisodeNumber;
    /**
     * A primitive int, so unlike the boxed numbers around it, id can never be null.
     */
    private final int id;
    private final Integer airedEpisodeNumber;

    /**
     * Only the two checks below can fail, and they run in field order, so a null firstAired is
     * reported before a null airedEpisodeNumber. For example, a record with every nullable field
     * null, firstAired "x" and airedEpisodeNumber 3 constructs without error.
     */
    AutoValueDataItem(
            Integer dvdSeason,
            String overview,
            Integer lastUpdated,
            Integer absoluteNumber,
            String episodeName,
            String firstAired,
            Integer airedSeason,
            Float dvdEpisodeNumber,
            int id,
            Integer airedEpisodeNumber) {
        this.dvdSeason = dvdSeason;
        this.overview = overview;
        this.lastUpdated = lastUpdated;
        this.absoluteNumber = absoluteNumber;
        this.episodeName = episodeName;
        if (firstAired == null) {
            throw new NullPointerException("Null firstAired");
        }
        this.firstAired = firstAired;
        this.airedSeason = airedSeason;
        this.dvdEpisodeNumber = dvdEpisodeNumber;
        this.id = id;
        if (airedEpisodeNumber == null) {
            throw new NullPointerException("Null airedEpisodeNumber");
        }
        this.airedEpisodeNumber = airedEpisodeNumber;
    }

    @SerializedName("dvdSeason")
    @Override
    public Integer getDvdSeason() {
        return dvdSeason;
    }

    @SerializedName("overview")
    @Override
    public String getOverview() {
        return overview;
    }

    @SerializedName("lastUpdated")
    @Override
    public Integer getLastUpdated() {
        return lastUpdated;
    }

    @SerializedName("absoluteNumber")
    @Override
    public Integer getAbsoluteNumber() {
        return absoluteNumber;
    }

    @SerializedName("episodeName")
    @Override
    public String getEpisodeName() {
        return episodeName;
    }

    @SerializedName("firstAired")
    @Override
    public String getFirstAired() {
        return firstAired;
    }

    @SerializedName("airedSeason")
    @Override
    public Integer getAiredSeason() {
        return airedSeason;
    }

    @SerializedName("dvdEpisodeNumber")
    @Override
    public Float getDvdEpisodeNumber() {
        return dvdEpisodeNumber;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
    }

    @SerializedName("airedEpisodeNumber")
    @Override
    public Integer getAiredEpisodeNumber() {
        return airedEpisodeNumber;
    }

    /**
     * The label is DataItem, so string output shows that name and not Episode.
     */
    @Override
    public String toString() {
        return "DataItem{"
                + "dvdSeason=" + dvdSeason + ", "
                + "overview=" + overview + ", "
                + "lastUpdated=" + lastUpdated + ", "
                + "absoluteNumber=" + absoluteNumber + ", "
                + "episodeName=" + episodeName + ", "
                + "firstAired=" + firstAired + ", "
                + "airedSeason=" + airedSeason + ", "
                + "dvdEpisodeNumber=" + dvdEpisodeNumber + ", "
                + "id=" + id + ", "
                + "airedEpisodeNumber=" + airedEpisodeNumber
                + "}";
    }

    /**
     * The comparison targets the Episode type and not this class, so another Episode
     * implementation with matching getter values counts as equal. Nullable fields use a null-aware
     * check. firstAired and airedEpisodeNumber call equals directly because the constructor
     * guarantees they are set, and id is compared with == as an int. The && chain stops at the
     * first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Episode) {
            Episode that = (Episode) o;
            return ((this.dvdSeason == null) ? (that.getDvdSeason() == null) : this.dvdSeason.equals(that.getDvdSeason()))
                    && ((this.overview == null) ? (that.getOverview() == null) : this.overview.equals(that.getOverview()))
                    && ((this.lastUpdated == null) ? (that.getLastUpdated() == null) : this.lastUpdated.equals(that.getLastUpdated()))
                    && ((this.absoluteNumber == null) ? (that.getAbsoluteNumber() == null) : this.absoluteNumber.equals(that.getAbsoluteNumber()))
                    && ((this.episodeName == null) ? (that.getEpisodeName() == null) : this.episodeName.equals(that.getEpisodeName()))
                    && (this.firstAired.equals(that.getFirstAired()))
                    && ((this.airedSeason == null) ? (that.getAiredSeason() == null) : this.airedSeason.equals(that.getAiredSeason()))
                    && ((this.dvdEpisodeNumber == null) ? (that.getDvdEpisodeNumber() == null) : this.dvdEpisodeNumber.equals(that.getDvdEpisodeNumber()))
                    && (this.id == that.getId())
                    && (this.airedEpisodeNumber.equals(that.getAiredEpisodeNumber()));
        }
        return false;
    }

    /**
     * Each round multiplies by 1000003 and then XORs in one field, in the same order as equals,
     * with 0 for a null field. For example, from h$ = 1 the first multiply gives 1000003, and a
     * null dvdSeason XORs in 0, leaving 1000003 for the next round. Later products overflow and
     * wrap around, which Java int arithmetic does silently.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (dvdSeason == null) ? 0 : this.dvdSeason.hashCode();
        h$ *= 1000003;
        h$ ^= (overview == null) ? 0 : this.overview.hashCode();
        h$ *= 1000003;
        h$ ^= (lastUpdated == null) ? 0 : this.lastUpdated.hashCode();
        h$ *= 1000003;
        h$ ^= (absoluteNumber == null) ? 0 : this.absoluteNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (episodeName == null) ? 0 : this.episodeName.hashCode();
        h$ *= 1000003;
        h$ ^= this.firstAired.hashCode();
        h$ *= 1000003;
        h$ ^= (airedSeason == null) ? 0 : this.airedSeason.hashCode();
        h$ *= 1000003;
        h$ ^= (dvdEpisodeNumber == null) ? 0 : this.dvdEpisodeNumber.hashCode();
        h$ *= 1000003;
        // id is XORed in directly, because an int serves as its own hash.
        h$ ^= this.id;
        h$ *= 1000003;
        h$ ^= this.airedEpisodeNumber.hashCode();
        return h$;
    }
}
