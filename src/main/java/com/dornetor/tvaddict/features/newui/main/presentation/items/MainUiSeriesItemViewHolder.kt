/*
 * Fills a MainUiSeries tile with the series name and an image loaded through an injected
 * ImageLoader. The click listener is attached once in init and reads boundItem at click time, so a
 * recycled holder reports the item from its latest bind.
 */
package com.dornetor.tvaddict.features.newui.main.presentation.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.items.ClickableViewHolder
import app.ui.items.ClickedRecyclerItem
import app.ui.items.RecyclerItem
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.api.imageloader.ImageLoader
import com.dornetor.tvaddict.features.newui.main.presentation.model.MainUiSeries
import org.koin.standalone.inject

/**
 * Same tile as MainUiSeriesViewHolder, but clicks report MainUiSeriesClickAction2, so handlers can
 * tell the two apart.
 */
class MainUiSeriesItemViewHolder(itemView: View) : ClickableViewHolder(itemView) {

    /**
     * Koin's inject returns a lazy delegate, so the ImageLoader is resolved only on the first read
     * of imageLoader.
     */
    private val imageLoaderDelegate = inject<ImageLoader>()
    private val imageLoader: ImageLoader by imageLoaderDelegate

    init {
        itemView.findViewById<ConstraintLayout>(ViewIds.uiSeriesRoot).setOnClickListener {
            clickSubject.onNext(ClickedRecyclerItem(MainUiSeriesClickAction2, boundItem))
        }
    }

    override fun bind(item: RecyclerItem) {
        super.bind(item)

        // Items that are not MainUiSeries still reach super.bind but leave the name and image
        // untouched.
        if (item !is MainUiSeries) {
            return
        }

        with(itemView) {

            // Name
            findViewById<TextView>(ViewIds.mainUiSeriesName).text = item.seriesName

            // Image
            loadImage(item.image, imageLoader, findViewById<ImageView>(ViewIds.mainUiItemImageView))
        }
    }
}
