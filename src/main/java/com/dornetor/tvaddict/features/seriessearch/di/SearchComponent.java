/*
 * Declares the search screen's component as a j.a.j.d_2 of SearchActivity.
 */
package com.dornetor.tvaddict.features.seriessearch.di;

import com.dornetor.tvaddict.features.seriessearch.SearchActivity;

public interface SearchComponent extends j.a.j.d_2<SearchActivity> {
}
