/*
 * Holds the search state that each input in this package replaces through copy; its defaults give
 * an empty query, no results, no clicked item, no loading, zero padding and a hidden error.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.g_2
import com.dornetor.tvaddict.features.newui.home.presentation.model.UiSearchResultModel

import java.util.Stack

/**
 * Each construction, every copy included, passes three new empty java.util.Stack instances to the
 * g_2 constructor.
 */
data class SearchUiModel(
    val query: String = "",
    val clickedSearchResultModel: UiSearchResultModel? = null,
    val searchResultResults: List<UiSearchResultModel> = emptyList(),
    val isLoading: Boolean = false,
    val bottomPadding: Int = 0,
    val hideError: Boolean = true,
    val showEmptyStateView: Boolean = false,
    val showNoResults: Boolean = false
) : g_2(Stack(), Stack(), Stack())
