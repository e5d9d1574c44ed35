/*
 * Binds one series row: loads its image with a placeholder, shows its name and publishes clicks.
 * Both dependencies are resolved lazily from Koin on first use, and clicks go out through a named
 * PublishSubject rather than a callback on the adapter.
 */
package com.dornetor.tvaddict.features.shows.series

import android.view.View
import android.widget.TextView
import app.ui.items.ClickedRecyclerItem
import com.bitatron.snazzyrecycling.CoreViewHolder
import app.ui.items.RecyclerItem
import com.dornetor.tvaddict.api.imageloader.ImageLoader
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListItem
import com.dornetor.tvaddictfree2.R
import io.reactivex.subjects.PublishSubject
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class SeriesItemViewHolder(itemView: View) : CoreViewHolder(itemView), KoinComponent {

    private val imageLoader: ImageLoader by inject()
    /**
     * Resolved by name, so a subject must be registered under exactly this string; because
     * injection is lazy, a mismatch only fails at the first bind.
     */
    private val clickedItem: PublishSubject<ClickedRecyclerItem> by inject(
        "PUBLISH_SUBJECT_RECYCLER_ITEM_CLICKED"
    )

    override fun bind(item: RecyclerItem) {
        // Items of any other type are skipped, so a recycled row keeps its old image, text and
        // listener.
        if (item is UiSeriesListItem) {
            with(item) {
                imageLoader.loadPlaceholder(
                    R.drawable.series_placeholder,
                    item.image,
                    itemView.findViewById(com.dornetor.tvaddictfree2.R.id.showItemImageView)
                )
                itemView.findViewById<TextView>(com.dornetor.tvaddictfree2.R.id.series_item_series_name_text_view).text = seriesName
                // Replaced on every bind, so a recycled row reports its current item, tagged with
                // SeriesItemType.
                itemView.setOnClickListener {
                    clickedItem.onNext(ClickedRecyclerItem(SeriesItemType, item))
                }
            }
        }
    }
}
