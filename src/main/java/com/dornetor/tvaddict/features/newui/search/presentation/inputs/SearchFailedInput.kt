/*
 * Copies the model with loading stopped, results emptied and the empty-state view hidden.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.d_2
import com.dornetor.tvaddict.api.search.NoResultsException

data class SearchFailedInput(
    val throwable: Throwable
) : d_2<SearchUiModel> {
    /**
     * A NoResultsException sets both hideError and showNoResults to true, and any other throwable
     * sets both to false.
     */
    override fun a(uiModel: SearchUiModel): SearchUiModel = uiModel.copy(
        isLoading = false,
        searchResultResults = emptyList(),
        hideError = throwable is NoResultsException,
        showEmptyStateView = false,
        showNoResults = throwable is NoResultsException
    )
}
