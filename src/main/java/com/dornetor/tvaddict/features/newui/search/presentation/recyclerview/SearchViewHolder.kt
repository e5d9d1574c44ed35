/*
 * Binds one search result row. It shows an "added" layer when the series is already added, loads
 * the banner image and writes the name and first-aired text. Clicking the row's root layout builds
 * an event from SearchItemClickAction and B() and passes it to C().onNext.
 */
package com.dornetor.tvaddict.features.newui.search.presentation.recyclerview

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.api.imageloader.ImageLoader
import com.dornetor.tvaddict.features.newui.home.presentation.model.UiSearchResultModel
import com.dornetor.tvaddictfree2.R
import app.ui.items.d_2
import app.ui.items.e_2
import app.ui.items.o
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class SearchViewHolder(itemView: View) : d_2(itemView), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, which is the first bind of a search result item.
     */
    private val imageLoader: ImageLoader by inject()

    init {
        itemView.findViewById<RelativeLayout>(ViewIds.searchItemRootLayout).setOnClickListener {
            C().onNext(e_2(SearchItemClickAction, B()))
        }
    }

    override fun a(item: o) {
        super.a(item)

        // Items of any other type keep only what the superclass bind did, so nothing in this row
        // changes.
        if (item is UiSearchResultModel) {
            itemView.findViewById<View>(ViewIds.searchItemAddedLayer).visibility = if (item.isSeriesAdded)
                View.VISIBLE
            else
                View.GONE

            // The URL is the tvaddict.image.url system property, or the built-in banner base when
            // it is unset, followed by item.image. The placeholder drawable shows until the image
            // loads.
            imageLoader.loadPlaceholder(R.drawable.banner_placeholder, System.getProperty("tvaddict.image.url", "https://www.thetvdb.com/banners/") + item.image, itemView.findViewById<ImageView>(ViewIds.searchItemImageView))
            // The series name goes on the first line and the first-aired value on the second.
            itemView.findViewById<TextView>(ViewIds.searchItemSeriesNameTextView).text = String.format("%1\$s\n%2\$s", item.seriesName, item.firstAired)
        }
    }
}
