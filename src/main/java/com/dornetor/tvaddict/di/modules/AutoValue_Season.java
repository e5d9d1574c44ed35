/*
 * Immutable Season value holding a season number and a special-season flag. Instances are built
 * through the nested Builder, which checks that both properties were set. equals accepts any
 * Season and compares through its accessors, and hashCode mixes both fields so equal seasons hash
 * alike.
 */
package com.dornetor.tvaddict.di.modules;

final class AutoValue_Season extends Season {
    private final int seasonNumber;
    private final boolean isSpecialSeason;

    @Override
    public boolean isSpecialSeason() {
        return isSpecialSeason;
    }

    @Override
    public int seasonNumber() {
        return seasonNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses the other object's accessors rather than its fields, so any Season subclass with
        // the same number and flag counts as equal.
        if (o instanceof Season) {
            Season that = (Season) o;
            return this.seasonNumber == that.seasonNumber()
                    && this.isSpecialSeason == that.isSpecialSeason();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before each field is XORed in. The flag contributes 1231 for true
        // and 1237 for false, the values Boolean.hashCode uses, and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= seasonNumber;
        h *= 1000003;
        h ^= isSpecialSeason ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // For season 3, not special, this yields Season{seasonNumber=3, isSpecialSeason=false}.
        return "Season{"
                + "seasonNumber=" + seasonNumber + ", "
                + "isSpecialSeason=" + isSpecialSeason
                + "}";
    }

    private AutoValue_Season(int seasonNumber, boolean isSpecialSeason) {
        this.seasonNumber = seasonNumber;
        this.isSpecialSeason = isSpecialSeason;
    }

    static final class Builder extends Season.Builder {
        /**
         * Boxed so that an unset property stays null, letting build tell it apart from 0 or false.
         */
        private Integer seasonNumber;
        private Boolean isSpecialSeason;
        Builder() {
        }
        @Override
        public Season.Builder seasonNumber(int seasonNumber) {
            this.seasonNumber = seasonNumber;
            return this;
        }
        @Override
        public Season.Builder isSpecialSeason(boolean isSpecialSeason) {
            this.isSpecialSeason = isSpecialSeason;
            return this;
        }
        @Override
        public Season build() {
            // Collects every missing name, each with a leading space; with neither property set,
            // the message reads Missing required properties: seasonNumber isSpecialSeason.
            String missing = "";
            if (this.seasonNumber == null) {
                missing += " seasonNumber";
            }
            if (this.isSpecialSeason == null) {
                missing += " isSpecialSeason";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Season(
                    this.seasonNumber,
                    this.isSpecialSeason);
        }
    }

}
