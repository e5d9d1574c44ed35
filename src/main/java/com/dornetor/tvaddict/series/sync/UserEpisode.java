/*
 * Immutable value object for one episode record, including a watched flag and a watched time. It
 * can be built only through its nested Builder, because the constructor is private. The Builder
 * keeps values in boxed fields so it can tell an unset property from zero or false. Its String
 * setters reject null at once, and build lists every unset property in one IllegalStateException.
 * equals and hashCode cover all twelve fields and compare the float by its bit pattern, so the two
 * methods agree.
 */
package com.dornetor.tvaddict.series.sync;

final class UserEpisode extends UserEpisodeBase {

    private final int id;
    private final int dvdSeason;
    /**
     * Never null: the Builder's setter and its build check both reject a missing value, so equals
     * and hashCode can call methods on it without a check; the same holds for episodeName and
     * firstAired.
     */
    private final String overview;
    private final int lastUpdated;
    private final int absoluteNumber;
    private final String episodeName;
    private final String firstAired;
    private final int airedSeason;
    private final float dvdEpisodeNumber;
    private final int airedEpisodeNumber;
    private final boolean isWatched;
    /**
     * A long, so hashCode folds its upper and lower 32 bits together.
     */
    private final long watchedTime;

    @Override
    public int getAbsoluteNumber() {
        return absoluteNumber;
    }

    @Override
    public int getAiredEpisodeNumber() {
        return airedEpisodeNumber;
    }

    @Override
    public int getAiredSeason() {
        return airedSeason;
    }

    @Override
    public float getDvdEpisodeNumber() {
        return dvdEpisodeNumber;
    }

    @Override
    public int getDvdSeason() {
        return dvdSeason;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // null and objects of unrelated types fail this instanceof test and reach return false.
        if (o instanceof UserEpisodeBase) {
            UserEpisodeBase that = (UserEpisodeBase) o;
            // The float is compared by floatToIntBits, as in hashCode: two NaN values match, while
            // 0.0f and -0.0f do not, so equal objects keep equal hash codes.
            return (this.id == that.getId())
                    && (this.dvdSeason == that.getDvdSeason())
                    && (this.overview.equals(that.getOverview()))
                    && (this.lastUpdated == that.getLastUpdated())
                    && (this.absoluteNumber == that.getAbsoluteNumber())
                    && (this.episodeName.equals(that.getEpisodeName()))
                    && (this.firstAired.equals(that.getFirstAired()))
                    && (this.airedSeason == that.getAiredSeason())
                    && (Float.floatToIntBits(this.dvdEpisodeNumber) == Float.floatToIntBits(that.getDvdEpisodeNumber()))
                    && (this.airedEpisodeNumber == that.getAiredEpisodeNumber())
                    && (this.isWatched == that.isWatched())
                    && (this.watchedTime == that.getWatchedTime());
        }
        return false;
    }

    @Override
    public String getEpisodeName() {
        return episodeName;
    }

    @Override
    public String getFirstAired() {
        return firstAired;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // the field's hash; int overflow wraps silently. With id 5, the first steps give 1 *
        // 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= dvdSeason;
        h$ *= 1000003;
        h$ ^= overview.hashCode();
        h$ *= 1000003;
        h$ ^= lastUpdated;
        h$ *= 1000003;
        h$ ^= absoluteNumber;
        h$ *= 1000003;
        h$ ^= episodeName.hashCode();
        h$ *= 1000003;
        h$ ^= firstAired.hashCode();
        h$ *= 1000003;
        h$ ^= airedSeason;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(dvdEpisodeNumber);
        h$ *= 1000003;
        h$ ^= airedEpisodeNumber;
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h$ ^= isWatched ? 1231 : 1237;
        h$ *= 1000003;
        // Folds the long into the int by XORing its high half with its low half; the compound
        // assignment keeps only the low 32 bits of the result.
        h$ ^= (watchedTime >>> 32) ^ watchedTime;
        return h$;
    }

    @Override
    public boolean isWatched() {
        return isWatched;
    }

    @Override
    public int getLastUpdated() {
        return lastUpdated;
    }

    @Override
    public String getOverview() {
        return overview;
    }

    @Override
    public long getWatchedTime() {
        return watchedTime;
    }

    @Override
    public String toString() {
        return "UserEpisode{"
                + "id=" + id
                + ", dvdSeason=" + dvdSeason
                + ", overview=" + overview
                + ", lastUpdated=" + lastUpdated
                + ", absoluteNumber=" + absoluteNumber
                + ", episodeName=" + episodeName
                + ", firstAired=" + firstAired
                + ", airedSeason=" + airedSeason
                + ", dvdEpisodeNumber=" + dvdEpisodeNumber
                + ", airedEpisodeNumber=" + airedEpisodeNumber
                + ", isWatched=" + isWatched
                + ", watchedTime=" + watchedTime
                + "}";
    }

    /**
     * Private, so Builder.build is the only way to create an instance, and its checks run for
     * every object.
     */
    private UserEpisode(
            int id,
            int dvdSeason,
            String overview,
            int lastUpdated,
            int absoluteNumber,
            String episodeName,
            String firstAired,
            int airedSeason,
            float dvdEpisodeNumber,
            int airedEpisodeNumber,
            boolean isWatched,
            long watchedTime) {
        this.id = id;
        this.dvdSeason = dvdSeason;
        this.overview = overview;
        this.lastUpdated = lastUpdated;
        this.absoluteNumber = absoluteNumber;
        this.episodeName = episodeName;
        this.firstAired = firstAired;
        this.airedSeason = airedSeason;
        this.dvdEpisodeNumber = dvdEpisodeNumber;
        this.airedEpisodeNumber = airedEpisodeNumber;
        this.isWatched = isWatched;
        this.watchedTime = watchedTime;
    }

    /**
     * Boxed fields start as null, meaning unset. A primitive 0 or false passed to a setter is
     * stored as a non-null boxed value and so counts as set.
     */
    static final class Builder extends UserEpisodeBase.Builder {
        private Integer id;
        private Integer dvdSeason;
        private String overview;
        private Integer lastUpdated;
        private Integer absoluteNumber;
        private String episodeName;
        private String firstAired;
        private Integer airedSeason;
        private Float dvdEpisodeNumber;
        private Integer airedEpisodeNumber;
        private Boolean isWatched;
        private Long watchedTime;
        /**
         * Package-private; code outside the package gets a builder from
         * UserEpisodeBase.newBuilder.
         */
        Builder() {
        }

        @Override
        public UserEpisodeBase.Builder setAbsoluteNumber(int absoluteNumber) {
            this.absoluteNumber = absoluteNumber;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setFirstAired(String firstAired) {
            // Null is rejected at the call, so the bad value is reported where it was passed
            // rather than at build.
            if (firstAired == null) {
                throw new NullPointerException("Null firstAired");
            }
            this.firstAired = firstAired;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setOverview(String overview) {
            // Same immediate null rejection as firstAired.
            if (overview == null) {
                throw new NullPointerException("Null overview");
            }
            this.overview = overview;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setDvdSeason(int dvdSeason) {
            this.dvdSeason = dvdSeason;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setId(int id) {
            this.id = id;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setLastUpdated(int lastUpdated) {
            this.lastUpdated = lastUpdated;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setEpisodeName(String episodeName) {
            if (episodeName == null) {
                throw new NullPointerException("Null episodeName");
            }
            this.episodeName = episodeName;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setAiredEpisodeNumber(int airedEpisodeNumber) {
            this.airedEpisodeNumber = airedEpisodeNumber;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setAiredSeason(int airedSeason) {
            this.airedSeason = airedSeason;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setDvdEpisodeNumber(float dvdEpisodeNumber) {
            // Autoboxed to Float; any float value, including NaN, is accepted.
            this.dvdEpisodeNumber = dvdEpisodeNumber;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setWatched(boolean isWatched) {
            this.isWatched = isWatched;
            return this;
        }

        @Override
        public UserEpisodeBase.Builder setWatchedTime(long watchedTime) {
            this.watchedTime = watchedTime;
            return this;
        }

        @Override
        public UserEpisodeBase build() {
            // Collects the names of every unset property before failing, so one error reports them
            // all. With only id and overview unset, the message reads "Missing required
            // properties: id overview".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (dvdSeason == null) {
                missing += " dvdSeason";
            }
            if (overview == null) {
                missing += " overview";
            }
            if (lastUpdated == null) {
                missing += " lastUpdated";
            }
            if (absoluteNumber == null) {
                missing += " absoluteNumber";
            }
            if (episodeName == null) {
                missing += " episodeName";
            }
            if (firstAired == null) {
                missing += " firstAired";
            }
            if (airedSeason == null) {
                missing += " airedSeason";
            }
            if (dvdEpisodeNumber == null) {
                missing += " dvdEpisodeNumber";
            }
            if (airedEpisodeNumber == null) {
                missing += " airedEpisodeNumber";
            }
            if (isWatched == null) {
                missing += " isWatched";
            }
            if (watchedTime == null) {
                missing += " watchedTime";
            }
            // An empty list means every property has been set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes each value into the new object. The Builder keeps its values, so calling
            // build again yields another equal instance.
            return new UserEpisode(
                    id,
                    dvdSeason,
                    overview,
                    lastUpdated,
                    absoluteNumber,
                    episodeName,
                    firstAired,
                    airedSeason,
                    dvdEpisodeNumber,
                    airedEpisodeNumber,
                    isWatched,
                    watchedTime);
        }
    }

}
