/*
 * Tells DiffUtil how two upcoming-episode lists differ. Items are matched by id, and a matched
 * pair counts as unchanged only when equals holds for the whole UpcomingEpisode.
 */
package com.dornetor.tvaddict.features.upcomingepisodes

import androidx.recyclerview.widget.DiffUtil
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode

class UpcomingEpisodesDiffCallback(
    private val oldEpisodes: List<UpcomingEpisode>,
    private val newEpisodes: List<UpcomingEpisode>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldEpisodes.size

    override fun getNewListSize() = newEpisodes.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldEpisodes[oldItemPosition].id == newEpisodes[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A changed field, such as a new time-left text, marks the row for rebinding.
        return oldEpisodes[oldItemPosition] == newEpisodes[newItemPosition]
    }
}
