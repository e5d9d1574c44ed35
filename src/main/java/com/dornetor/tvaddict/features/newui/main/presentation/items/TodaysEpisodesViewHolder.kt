/*
 * Shows one of today's episodes as a series name and an artwork tile, and reports taps on the row.
 * The listener is attached once, when the holder is built. Bind fills the views only for
 * TodaysEpisode items.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.items.ClickedRecyclerItem
import app.ui.items.ContainerViewHolder
import app.ui.items.RecyclerItem
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.api.imageloader.ImageLoader
import com.dornetor.tvaddict.api.imageloader.ImageLoader.ImageEffect
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisode
import org.koin.standalone.inject

class TodaysEpisodesViewHolder(itemView: View) : ContainerViewHolder(itemView) {

    /**
     * Koin resolves the loader lazily, on the first bind that loads an image.
     */
    private val imageLoader: ImageLoader by inject()

    init {
        // The lambda reads boundItem at tap time, so a recycled holder reports its latest bound
        // item.
        itemView.findViewById<ConstraintLayout>(ViewIds.uiSeriesRoot).setOnClickListener {
            clickSubject.onNext(ClickedRecyclerItem(TodaysEpisodesClickAction, boundItem))
        }
    }

    override fun bind(item: RecyclerItem) {
        super.bind(item)
        // For any other item type the views keep their previous text and image.
        if (item is TodaysEpisode) {
            itemView.findViewById<TextView>(ViewIds.mainUiSeriesName).text = item.seriesName

            loadSeriesImage(
                item.image,
                imageLoader,
                itemView.findViewById(ViewIds.mainUiItemImageView),
                listOf(ImageEffect.COLOUR_FILTER, ImageEffect.ROUNDED_CORNERS)
            )
        }
    }
}
