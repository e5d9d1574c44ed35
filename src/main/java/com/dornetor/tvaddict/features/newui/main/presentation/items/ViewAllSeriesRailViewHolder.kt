/*
 * Sets up seriesRailRecyclerView once in init with spacing, an injected RecycledViewPool and a
 * lazily injected Interactor adapter, and attaches a single button listener that emits into
 * clickSubject. bind calls super.bind first. Then, only for a UiSeriesListViewAllItem, it writes
 * the title and rebinds the adapter with that item's uiSeriesList.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.ClickableViewHolder
import app.ui.items.ClickedRecyclerItem
import app.ui.items.Interactor
import app.ui.items.RecyclerItem
import app.ui.items.SpacingDecoration
import com.google.android.material.button.MaterialButton
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddictfree2.R
import org.koin.standalone.inject

/**
 * Rail with a title, a nested list and a view-all button. The button reports
 * SeriesRailClickAction with the bound item.
 */
class ViewAllSeriesRailViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    private val adapterDelegate = inject<Interactor>()
    private val recycledViewPoolDelegate = inject<RecyclerView.RecycledViewPool>()

    private val adapter: Interactor by adapterDelegate
    private val recycledViewPool: RecyclerView.RecycledViewPool by recycledViewPoolDelegate

    init {
        // Set before the adapter is attached below, because RecyclerView.Adapter throws if stable
        // ids change while it has observers.
        adapter.setHasStableIds(true)

        with(itemView) {

            // The decoration is added once here, so rebinding never stacks extra spacing.
            val divider = SpacingDecoration(context, R.dimen.series_divider_space)
            findViewById<RecyclerView>(ViewIds.seriesRailRecyclerView).addItemDecoration(divider)

            findViewById<RecyclerView>(ViewIds.seriesRailRecyclerView).setRecycledViewPool(recycledViewPool)
            findViewById<RecyclerView>(ViewIds.seriesRailRecyclerView).adapter = adapter

            findViewById<MaterialButton>(ViewIds.seriesRailViewAll).setOnClickListener {
                // boundItem is read when tapped, so a recycled holder reports the rail from its
                // latest bind.
                clickSubject.onNext(ClickedRecyclerItem(SeriesRailClickAction, boundItem))
            }
        }
    }

    override fun bind(item: RecyclerItem) {
        super.bind(item)

        // Other item types leave the title and list unchanged.
        if (item !is UiSeriesListViewAllItem) {
            return
        }

        with(itemView) {

            // Title
            findViewById<TextView>(ViewIds.seriesRailTitle).text = item.title

            // Items
            adapter.bind(item.uiSeriesList)
        }
    }
}
