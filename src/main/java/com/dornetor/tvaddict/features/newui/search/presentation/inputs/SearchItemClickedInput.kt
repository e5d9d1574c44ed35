/*
 * Copies the model with clickedSearchResultModel set to the clicked result, then passes that copy
 * with OpenSeriesDetailsEffect to h_2.a and returns it.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.d_2
import d.b.a.c.h_2
import com.dornetor.tvaddict.features.newui.home.presentation.model.UiSearchResultModel

data class SearchItemClickedInput(
    val uiSearchResultModel: UiSearchResultModel
) : d_2<SearchUiModel> {
    override fun a(uiModel: SearchUiModel): SearchUiModel = uiModel.copy(
        clickedSearchResultModel = uiSearchResultModel
    ).apply {
        h_2.a(this, OpenSeriesDetailsEffect)
    }
}
