/*
 * Copies the model with the new query, loading on, results emptied and the error, empty-state and
 * no-results flags cleared.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.d_2
import d.b.a.c.h_2

data class SearchInput(
    val query: String
) : d_2<SearchUiModel> {
    override fun a(uiModel: SearchUiModel): SearchUiModel = uiModel.copy(
        query = this@SearchInput.query,
        isLoading = true,
        hideError = true,
        showEmptyStateView = false,
        showNoResults = false,
        searchResultResults = emptyList()
    ).apply {
        // apply runs on the result of copy, so h_2.a receives the new model rather than the
        // incoming uiModel.
        h_2.a(this, SearchEffect)
    }
}
