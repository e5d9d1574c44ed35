/*
 * Copies the model with the given results, loading off, hideError true and the empty-state and
 * no-results flags false, while query, clickedSearchResultModel and bottomPadding carry over.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.d_2
import com.dornetor.tvaddict.features.newui.home.presentation.model.UiSearchResultModel

data class SearchSuccessfulInput(
    val results: List<UiSearchResultModel>
) : d_2<SearchUiModel> {
    override fun a(uiModel: SearchUiModel): SearchUiModel = uiModel.copy(
        searchResultResults = results,
        isLoading = false,
        hideError = true,
        showEmptyStateView = false,
        showNoResults = false
    )
}
