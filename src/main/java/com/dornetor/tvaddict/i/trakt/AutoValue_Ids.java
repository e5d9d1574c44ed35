/*
 * Immutable value holder for a set of external ids, with field-by-field equality, hashing and a
 * readable toString. Each getter returns its stored field unchanged. equals accepts any Ids
 * implementation by comparing through its getters, and treats two nulls as equal. hashCode folds
 * the fields in the same order that equals checks them, so equal objects hash alike.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.annotations.SerializedName;

abstract class AutoValue_Ids extends Ids {
    private final Integer tmdb;
    private final String imdb;
    /**
     * tvdb and trakt are primitives, so a missing value is 0 rather than null; tmdb is boxed and
     * can be null.
     */
    private final int tvdb;
    private final Object tvrage;
    private final int trakt;
    private final String slug;

    AutoValue_Ids(
            final Integer tmdb,
            final String imdb,
            final int tvdb,
            final Object tvrage,
            final int trakt,
            final String slug) {
        this.tmdb = tmdb;
        this.imdb = imdb;
        this.tvdb = tvdb;
        this.tvrage = tvrage;
        this.trakt = trakt;
        this.slug = slug;
    }

    @SerializedName("tmdb")
    @Override
    public Integer getTmdb() {
        return tmdb;
    }

    @SerializedName("imdb")
    @Override
    public String getImdb() {
        return imdb;
    }

    @SerializedName("tvdb")
    @Override
    public int getTvdb() {
        return tvdb;
    }

    @SerializedName("tvrage")
    @Override
    public Object getTvrage() {
        return tvrage;
    }

    @SerializedName("trakt")
    @Override
    public int getTrakt() {
        return trakt;
    }

    @SerializedName("slug")
    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public String toString() {
        // Nulls print as "null". For example, tvdb 5 with every other field null or 0 gives
        // Ids{tmdb=null, imdb=null, tvdb=5, tvrage=null, trakt=0, slug=null}.
        return "Ids{"
                + "tmdb="
                + tmdb
                + ", "
                + "imdb="
                + imdb
                + ", "
                + "tvdb="
                + tvdb
                + ", "
                + "tvrage="
                + tvrage
                + ", "
                + "trakt="
                + trakt
                + ", "
                + "slug="
                + slug
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof check is against the abstract Ids, so any subclass with the same values
        // compares equal; a null argument fails the check and returns false.
        if (o instanceof Ids) {
            Ids that = (Ids) o;
            // Object fields use null-aware equals, and the int fields use ==, so tvdb 0 and trakt
            // 0 match each other as ordinary values.
            return ((this.tmdb == null) ? (that.getTmdb() == null)
                    : this.tmdb.equals(that.getTmdb()))
                    && ((this.imdb == null) ? (that.getImdb() == null)
                    : this.imdb.equals(that.getImdb()))
                    && (this.tvdb == that.getTvdb())
                    && ((this.tvrage == null) ? (that.getTvrage() == null)
                    : this.tvrage.equals(that.getTvrage()))
                    && (this.trakt == that.getTrakt())
                    && ((this.slug == null) ? (that.getSlug() == null)
                    : this.slug.equals(that.getSlug()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash: 0
        // for null, and the raw value for the int fields. Overflow wraps, as Java int arithmetic
        // always does.
        int h = 1;
        h *= 1000003;
        h ^= (tmdb == null) ? 0 : this.tmdb.hashCode();
        h *= 1000003;
        h ^= (imdb == null) ? 0 : this.imdb.hashCode();
        h *= 1000003;
        h ^= tvdb;
        h *= 1000003;
        h ^= (tvrage == null) ? 0 : this.tvrage.hashCode();
        h *= 1000003;
        h ^= trakt;
        h *= 1000003;
        h ^= (slug == null) ? 0 : this.slug.hashCode();
        return h;
    }
}
