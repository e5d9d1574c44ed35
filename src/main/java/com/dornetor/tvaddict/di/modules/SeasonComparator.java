package com.dornetor.tvaddict.di.modules;

/**
 * Sorts seasons by number, except for special seasons, which are placed at the end of the list.
 */
public class SeasonComparator {

    SeasonComparator() {
    }

    /**
     * This is not a java.util.Comparator, but it returns negative, zero or positive in the same
     * way.
     */
    int compare(Season season1, Season season2) {
        // A special first season always sorts after the other season.
        if (season1.isSpecialSeason()) {
            return 1;
        } else if (season2.isSpecialSeason()) {
            return -1;
        } else {
            // Integer.compare avoids the overflow that subtracting season numbers could cause. For
            // example, 2 against 1 gives a positive result.
            return Integer.compare(season1.seasonNumber(), season2.seasonNumber());
        }
    }

}
