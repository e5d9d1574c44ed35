/*
 * Shows an upcoming episode as an artwork tile with its time-left text, and emits
 * UpcomingEpisodesClickAction on taps. The listener is set once in init. Bind updates the views
 * only for UpcomingEpisode items.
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
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode
import org.koin.standalone.inject

class UpcomingEpisodesViewHolder(itemView: View) : ContainerViewHolder(itemView) {

    /**
     * The loader is injected lazily through Koin and is first resolved when bind loads an image.
     */
    private val imageLoader: ImageLoader by inject()

    init {
        // The emitted item is whatever boundItem holds when the tap happens, not what it held at
        // construction.
        itemView.findViewById<ConstraintLayout>(ViewIds.upcomingEpisodeRoot).setOnClickListener {
            clickSubject.onNext(ClickedRecyclerItem(UpcomingEpisodesClickAction, boundItem))
        }
    }

    override fun bind(item: RecyclerItem) {
        super.bind(item)
        // Non-UpcomingEpisode items leave the image and the time text as they were.
        if (item is UpcomingEpisode) {
            loadSeriesImage(
                item.image,
                imageLoader,
                itemView.findViewById(ViewIds.upcomingEpisodeImageView),
                listOf(ImageEffect.COLOUR_FILTER, ImageEffect.ROUNDED_CORNERS)
            )

            // The timeLeft string is shown unchanged, with no formatting in this holder.
            itemView.findViewById<TextView>(ViewIds.upcomingEpisodeTimeLeft).text = item.timeLeft
        }
    }
}
