/*
 * Displays a title above a nested RecyclerView whose injected Interactor adapter renders a
 * UiSeriesListItem's uiSeriesList. The init block sets up the nested list once with spacing, an
 * injected RecycledViewPool and the adapter, so bind only swaps the title and the contents.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.BaseViewHolder
import app.ui.items.Interactor
import app.ui.items.RecyclerItem
import app.ui.items.SpacingDecoration
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddictfree2.R
import org.koin.standalone.inject

class SeriesRailViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    private val adapterDelegate = inject<Interactor>()
    private val recycledViewPoolDelegate = inject<RecyclerView.RecycledViewPool>()

    private val adapter: Interactor by adapterDelegate
    private val recycledViewPool: RecyclerView.RecycledViewPool by recycledViewPoolDelegate

    init {
        // Stable ids must be set before the adapter is attached below, because
        // RecyclerView.Adapter throws if this changes while it has observers.
        adapter.setHasStableIds(true)

        with(itemView) {

            val divider = SpacingDecoration(context, R.dimen.series_divider_space)
            findViewById<RecyclerView>(ViewIds.itemRecyclerView).addItemDecoration(divider)

            findViewById<RecyclerView>(ViewIds.itemRecyclerView).setRecycledViewPool(recycledViewPool)
            findViewById<RecyclerView>(ViewIds.itemRecyclerView).adapter = adapter
        }
    }

    override fun bind(item: RecyclerItem) {
        // There is no super.bind call here, and other item types leave the previous title and list
        // shown.
        if (item !is UiSeriesListItem) {
            return
        }

        with(itemView) {
            // Title
            findViewById<TextView>(ViewIds.itemRecyclerTitle).text = item.title

            // Items
            adapter.bind(item.uiSeriesList)
        }
    }
}
