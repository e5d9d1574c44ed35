/*
 * Read-only contract for one search hit, pairing the remote series details with a flag that says
 * whether the user already has the series. builder() returns the AutoValueSearchResult builder,
 * which rejects null strings and refuses to build until all seven properties are set.
 */
package com.dornetor.tvaddict.features.seriessearch.search;

public abstract class SearchResult {
    public abstract int id();

    public abstract String seriesName();

    public abstract boolean isSeriesAdded();

    public abstract String bannerImage();

    public abstract String firstAired();

    public abstract String networkd();

    public abstract String overview();

    /**
     * Each call returns a fresh builder, so separate results never share builder state.
     */
    public static SearchResultBuilder builder() {
        return new AutoValueSearchResult.AutoValueBuilder();
    }

    public abstract static class SearchResultBuilder {
        public abstract SearchResult.SearchResultBuilder id(int id);

        public abstract SearchResult.SearchResultBuilder seriesName(String seriesName);

        public abstract SearchResult.SearchResultBuilder isSeriesAdded(boolean isSeriesAdded);

        public abstract SearchResult.SearchResultBuilder bannerImage(String bannerImage);

        public abstract SearchResult.SearchResultBuilder firstAired(String firstAired);

        public abstract SearchResult.SearchResultBuilder networkd(String networkd);

        public abstract SearchResult.SearchResultBuilder overview(String overview);

        public abstract SearchResult build();
    }
}
