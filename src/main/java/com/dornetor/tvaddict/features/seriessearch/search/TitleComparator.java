package com.dornetor.tvaddict.features.seriessearch.search;

public class TitleComparator {
    // Descending order: the second argument is compared against the first.
    public int compare(String firstAired1, String firstAired2) {
        // This is a plain lexicographic comparison: "2021-01-01" sorts before "2020-12-31".
        return firstAired2.compareTo(firstAired1);
    }
}
