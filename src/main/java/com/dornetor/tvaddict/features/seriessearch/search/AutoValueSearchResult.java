/*
 * Immutable value implementation of SearchResult that can be created only through the nested
 * builder, and that builder requires all seven properties before build succeeds. Equality and
 * hashing cover every field. equals accepts any SearchResult and compares through its accessors,
 * so instances can match other SearchResult implementations field by field. The string fields are
 * never null because the builder rejects null, which is why equals and hashCode dereference them
 * without checks.
 */
package com.dornetor.tvaddict.features.seriessearch.search;

final class AutoValueSearchResult extends SearchResult {
    private final int id;
    private final String seriesName;
    private final boolean isSeriesAdded;
    private final String bannerImage;
    private final String firstAired;
    private final String networkd;
    private final String overview;

    @Override public int id() {
        return this.id;
    }

    @Override public String seriesName() {
        return this.seriesName;
    }

    @Override public boolean isSeriesAdded() {
        return this.isSeriesAdded;
    }

    @Override public String bannerImage() {
        return this.bannerImage;
    }

    @Override public String firstAired() {
        return this.firstAired;
    }

    @Override public String networkd() {
        return this.networkd;
    }

    @Override public String overview() {
        return this.overview;
    }

    /**
     * Output has the form UiSearchResult{id=..., seriesName=..., ...} and lists all seven fields
     * in declaration order.
     */
    @Override public String toString() {
        return "UiSearchResult{"
                + "id=" + id + ", "
                + "seriesName=" + seriesName + ", "
                + "isSeriesAdded=" + isSeriesAdded + ", "
                + "bannerImage=" + bannerImage + ", "
                + "firstAired=" + firstAired + ", "
                + "networkd=" + networkd + ", "
                + "overview=" + overview
                + "}";
    }

    /**
     * Returns true for the same reference. Returns false for anything that is not a SearchResult,
     * including null, since instanceof is false for null. Otherwise returns true only when all
     * seven values match, with strings compared by equals and the int and boolean compared by ==.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchResult) {
            SearchResult that = (SearchResult) o;
            return (this.id == that.id())
                    && (this.seriesName.equals(that.seriesName()))
                    && (this.isSeriesAdded == that.isSeriesAdded())
                    && (this.bannerImage.equals(that.bannerImage()))
                    && (this.firstAired.equals(that.firstAired()))
                    && (this.networkd.equals(that.networkd()))
                    && (this.overview.equals(that.overview()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each field multiplies the running value by 1000003 and XORs in that
     * field's hash, so field order affects the result and int overflow simply wraps. The boolean
     * contributes 1231 or 1237, the same values Boolean.hashCode uses. Objects that are equal
     * under equals produce the same hash because both methods read the same seven fields.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.seriesName.hashCode();
        h *= 1000003;
        h ^= this.isSeriesAdded ? 1231 : 1237;
        h *= 1000003;
        h ^= this.bannerImage.hashCode();
        h *= 1000003;
        h ^= this.firstAired.hashCode();
        h *= 1000003;
        h ^= this.networkd.hashCode();
        h *= 1000003;
        h ^= this.overview.hashCode();
        return h;
    }

    /**
     * Private, so instances come only from AutoValueBuilder.build, which has already checked every
     * value.
     */
    private AutoValueSearchResult(
            int id,
            String seriesName,
            boolean isSeriesAdded,
            String bannerImage,
            String firstAired,
            String networkd,
            String overview) {
        this.id = id;
        this.seriesName = seriesName;
        this.isSeriesAdded = isSeriesAdded;
        this.bannerImage = bannerImage;
        this.firstAired = firstAired;
        this.networkd = networkd;
        this.overview = overview;
    }

    /**
     * Mutable builder that records each property as it is set. Setters return this for chaining,
     * and calling one again overwrites the earlier value.
     */
    static final class AutoValueBuilder extends SearchResult.SearchResultBuilder {
        /**
         * Boxed types let null mean not yet set, including for the int and boolean properties,
         * which have no natural unset value.
         */
        private Integer id;
        private String seriesName;
        private Boolean isSeriesAdded;
        private String bannerImage;
        private String firstAired;
        private String networkd;
        private String overview;
        AutoValueBuilder() {
        }
        @Override public SearchResult.SearchResultBuilder id(int id) {
            this.id = id;
            return this;
        }
        /**
         * Null is rejected at the setter, so a bad value fails where it is passed rather than
         * later at build.
         */
        @Override public SearchResult.SearchResultBuilder seriesName(String seriesName) {
            if (seriesName == null) {
                throw new NullPointerException("Null seriesName");
            }
            this.seriesName = seriesName;
            return this;
        }
        @Override public SearchResult.SearchResultBuilder isSeriesAdded(boolean isSeriesAdded) {
            this.isSeriesAdded = isSeriesAdded;
            return this;
        }
        @Override public SearchResult.SearchResultBuilder bannerImage(String bannerImage) {
            if (bannerImage == null) {
                throw new NullPointerException("Null bannerImage");
            }
            this.bannerImage = bannerImage;
            return this;
        }
        @Override public SearchResult.SearchResultBuilder firstAired(String firstAired) {
            if (firstAired == null) {
                throw new NullPointerException("Null firstAired");
            }
            this.firstAired = firstAired;
            return this;
        }
        @Override public SearchResult.SearchResultBuilder networkd(String networkd) {
            if (networkd == null) {
                throw new NullPointerException("Null networkd");
            }
            this.networkd = networkd;
            return this;
        }
        @Override public SearchResult.SearchResultBuilder overview(String overview) {
            if (overview == null) {
                throw new NullPointerException("Null overview");
            }
            this.overview = overview;
            return this;
        }
        /**
         * Collects the name of every unset property before failing, so one exception lists them
         * all. For example, a builder given only id and seriesName throws with Missing required
         * properties: isSeriesAdded bannerImage firstAired networkd overview. When nothing is
         * missing, the boxed id and flag unbox into the constructor without error.
         */
        @Override public SearchResult build() {
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.seriesName == null) {
                missing += " seriesName";
            }
            if (this.isSeriesAdded == null) {
                missing += " isSeriesAdded";
            }
            if (this.bannerImage == null) {
                missing += " bannerImage";
            }
            if (this.firstAired == null) {
                missing += " firstAired";
            }
            if (this.networkd == null) {
                missing += " networkd";
            }
            if (this.overview == null) {
                missing += " overview";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueSearchResult(
                    this.id,
                    this.seriesName,
                    this.isSeriesAdded,
                    this.bannerImage,
                    this.firstAired,
                    this.networkd,
                    this.overview);
        }
    }

}
