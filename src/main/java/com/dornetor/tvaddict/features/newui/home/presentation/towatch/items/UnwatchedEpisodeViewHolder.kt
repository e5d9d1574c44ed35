/*
 * Binds an UnwatchedEpisode2 item to an episode row. It fills in the title, sets the watch icon's
 * selected state from the watched flag, and sends plain clicks, icon clicks and long clicks to the
 * presenter. Items of any other type leave the row untouched.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recycler.list.ItemViewHolder
import app.recycler.list.ListItem
import com.dornetor.tvaddict.ViewIds
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.UnwatchedEpisodesPresenter
import com.dornetor.tvaddictfree2.R

class UnwatchedEpisodeViewHolder(itemView: View, private val toWatchViewModel: UnwatchedEpisodesPresenter) : ItemViewHolder(itemView) {

    override fun bind(item: ListItem) {
        // Listeners are set again on every bind, which replaces the ones left from the item this
        // recycled row showed before.
        if (item is UnwatchedEpisode2) {
            // The tag holds the item's string form, and the long-click handler reads it back to
            // pass it to onEpisodeViewed.
            this.itemView.tag = item.toString()
            // episode name
            val episodeTitle = itemView.findViewById<TextView>(ViewIds.episodeTitle)
            // An empty title falls back to the not_available string, so the row never shows a
            // blank name.
            episodeTitle.text = if (item.episodeTitle.isEmpty()) {
                itemView.resources.getString(R.string.not_available)
            } else {
                item.episodeTitle
            }
            // episode viewed state
            val episodeViewed = itemView.findViewById<ImageView>(ViewIds.episodeWatchImageView)
            episodeViewed.isSelected = item.isWatched

            // item callbacks
            itemView.setOnClickListener { toWatchViewModel.onEpisodeAction(item) }

            // episode watch imageview callback
            itemView.findViewById<ImageView>(ViewIds.episodeWatchImageView)
                .setOnClickListener { toWatchViewModel.onEpisodeClick(item) }

            // long click callback
            itemView.setOnLongClickListener {
                toWatchViewModel.onEpisodeViewed(itemView.tag as String, item)
                // Returning true consumes the long click, so releasing it does not also open
                // the episode.
                true
            }
        }
    }
}
