/*
 * Returns the incoming model instance unchanged in its fields after passing it, with
 * AddSeriesErrorEffect, to h_2.a.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.d_2
import d.b.a.c.h_2

data class AddSeriesToWishlistFailedInput(
    val throwable: Throwable
) : d_2<SearchUiModel> {
    override fun a(uiModel: SearchUiModel): SearchUiModel = uiModel.apply {
        h_2.a(this, AddSeriesErrorEffect)
    }
}
