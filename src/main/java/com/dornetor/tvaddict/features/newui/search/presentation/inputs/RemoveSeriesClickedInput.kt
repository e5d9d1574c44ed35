/*
 * Returns the same model instance after handing it to h_2.a twice: first with RemoveSeriesEffect,
 * then with RefreshSeriesStatusEffect.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.d_2
import d.b.a.c.h_2
import com.dornetor.tvaddict.features.newui.home.presentation.model.UiSearchResultModel

data class RemoveSeriesClickedInput(
    val uiSearchResultModel: UiSearchResultModel
) : d_2<SearchUiModel> {
    /**
     * apply returns the receiver, so no field of uiModel changes here and the two h_2.a calls keep
     * their order.
     */
    override fun a(uiModel: SearchUiModel): SearchUiModel = uiModel.apply {
        h_2.a(this, RemoveSeriesEffect)
        h_2.a(this, RefreshSeriesStatusEffect)
    }
}
