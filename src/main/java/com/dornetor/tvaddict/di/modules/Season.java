/*
 * Abstract immutable season built through a builder. Every builder() call returns a fresh
 * AutoValue_Season.Builder, whose build produces the value from the two properties set on it.
 */
package com.dornetor.tvaddict.di.modules;

/**
 * One season of a series (AutoValue; see AutoValue_Season). Season 0 holds the specials.
 */
public abstract class Season {

    public abstract int seasonNumber();

    public abstract boolean isSpecialSeason();

    public static Builder builder() {
        return new AutoValue_Season.Builder();
    }

    public abstract static class Builder {

        public abstract Builder seasonNumber(int seasonNumber);

        public abstract Builder isSpecialSeason(boolean isSpecialSeason);

        public abstract Season build();
    }
}
