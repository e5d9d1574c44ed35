/*
 * Dagger factory for SearchResultMapper. create returns one stateless shared factory, while get
 * and newInstance build a new mapper on every call.
 */
package com.dornetor.tvaddict.features.seriessearch.search;

import dagger.internal.Factory;

public final class SearchResultMapperFactory implements Factory<SearchResultMapper> {
    private static final SearchResultMapperFactory INSTANCE = new SearchResultMapperFactory();

    @Override public SearchResultMapper get() {
        return newInstance();
    }

    public static SearchResultMapperFactory create() {
        return INSTANCE;
    }

    public static SearchResultMapper newInstance() {
        return new SearchResultMapper();
    }
}
