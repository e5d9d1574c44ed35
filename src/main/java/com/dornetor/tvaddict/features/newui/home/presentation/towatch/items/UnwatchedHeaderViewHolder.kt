/*
 * Fills a header row of the unwatched list with the unwatched_header string, formatted with the
 * item's season number; items that are not an UnwatchedEpisodeHeader are ignored.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.items

import android.view.View
import android.widget.TextView
import app.recycler.list.ItemViewHolder
import app.recycler.list.ListItem
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.features.home.towatch.UnwatchedEpisodeHeader
import com.dornetor.tvaddictfree2.R

class UnwatchedHeaderViewHolder(itemView: View) : ItemViewHolder(itemView) {

    override fun bind(item: ListItem) {
        if (item is UnwatchedEpisodeHeader) {
            val headerTextView = itemView.findViewById<TextView>(ViewIds.headerTextView)
            // The season number fills the format argument of unwatched_header.
            headerTextView.text = itemView.resources.getString(
                R.string.unwatched_header,
                item.seasonNum
            )
        }
    }
}
