/*
 * Immutable holder that search code builds in one call and reads through its accessors. It has no
 * setters and no equals or hashCode of its own, so two hits with the same values are still
 * different objects. ConfigHolder fills every text field with an empty string instead of null.
 */
package com.dornetor.tvaddict.di.modules;

/** One series search result, as the search screens show it. */
public final class SearchHit {
    private final int id;
    private final String seriesName;
    private final String overview;
    private final String network;
    private final String firstAired;
    private final String bannerImage;

    public SearchHit(int id, String seriesName, String overview, String network, String firstAired,
                     String bannerImage) {
        this.id = id;
        this.seriesName = seriesName;
        this.overview = overview;
        this.network = network;
        this.firstAired = firstAired;
        this.bannerImage = bannerImage;
    }

    public int id() { return id; }
    public String seriesName() { return seriesName; }
    public String overview() { return overview; }
    public String network() { return network; }
    public String firstAired() { return firstAired; }
    public String bannerImage() { return bannerImage; }
}
