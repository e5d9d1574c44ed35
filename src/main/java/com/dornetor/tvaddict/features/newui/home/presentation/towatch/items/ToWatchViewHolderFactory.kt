/*
 * Turns a view type number into an inflated view holder for the unwatched-episodes list, giving
 * the presenter to episode rows so that their clicks reach it; any other view type throws an
 * exception.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch.items

import android.view.ViewGroup
import app.recycler.list.ItemViewHolder
import app.recycler.list.ViewHolderInflater
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.UnwatchedEpisodesPresenter
import com.dornetor.tvaddictfree2.R

class ToWatchViewHolderFactory(private val toWatchViewModel: UnwatchedEpisodesPresenter) : ViewHolderInflater() {

    // view type 10 is the header item, 11 the episode item
    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemViewHolder = when (viewType) {
        10 -> {
            val itemView = inflate(R.layout.unwatched_header_item, parent)
            UnwatchedHeaderViewHolder(itemView)
        }
        11 -> {
            val itemView = inflate(R.layout.unwatched_episode_item, parent)
            // Only episode rows get the presenter, because the header holder only binds static
            // text and sets no callbacks.
            UnwatchedEpisodeViewHolder(itemView, toWatchViewModel)
        }
        else -> throw Exception("ItemView not matching ViewHolder")
    }
}
