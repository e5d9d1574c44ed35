/*
 * Copies the model with bottomPadding set to adsSize, so adsSize 50 gives bottomPadding 50 and
 * leaves every other field as it was.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.inputs

import d.b.a.c.d_2

data class AdsSizeReceivedInput(
    val adsSize: Int
) : d_2<SearchUiModel> {
    override fun a(uiModel: SearchUiModel): SearchUiModel {
        return uiModel.copy(bottomPadding = adsSize)
    }
}
