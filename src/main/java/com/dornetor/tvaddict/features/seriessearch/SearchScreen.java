/*
 * The view operations the presenter drives on the search screen: setup, loading, results, errors
 * and the details sheet for one series.
 */
package com.dornetor.tvaddict.features.seriessearch;

import com.dornetor.tvaddict.features.seriessearch.search.SearchResult;

import j.a.b_2;

import java.util.List;

interface SearchScreen extends b_2 {
    void setupView();

    void showLoading();

    void hideSearchProgress();

    void showSearchResults(List<SearchResult> items);

    void showError(String error);

    void showSeriesDetails(SearchResult item);
}
