/*
 * Registers the search result row by pairing its view-type key with its layout and a factory that
 * wraps each inflated view in a SearchViewHolder.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.recyclerview

import android.view.View
import com.dornetor.tvaddictfree2.R
import app.a_2

fun registerViewType() {
    a_2.a(
        SearchItemViewType,
        R.layout.search_recycler_item,
        ::createSearchViewHolder
    )
}

fun createSearchViewHolder(itemView: View): SearchViewHolder {
    return SearchViewHolder(
        itemView
    )
}
