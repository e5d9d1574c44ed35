/*
 * A stateless singleton that returns the same model after passing it with ClearSearchEffect to
 * h_2.a, without changing any field.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.d_2
import d.b.a.c.h_2

object ResetSearchInput : d_2<SearchUiModel> {
    override fun a(uiModel: SearchUiModel): SearchUiModel = uiModel.apply {
        h_2.a(this, ClearSearchEffect)
    }
}
