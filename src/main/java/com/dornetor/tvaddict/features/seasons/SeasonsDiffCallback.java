/*
 * Tells DiffUtil how two episode lists line up: the same episode means the same id, and unchanged
 * contents means equals holds.
 */
package com.dornetor.tvaddict.features.seasons;

import androidx.recyclerview.widget.DiffUtil;

import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;

import java.util.List;

class SeasonsDiffCallback extends DiffUtil.Callback {

    private final List<UiSeasonEpisode> oldEpisodes;
    private final List<UiSeasonEpisode> newEpisodes;

    SeasonsDiffCallback(List<UiSeasonEpisode> oldEpisodes, List<UiSeasonEpisode> newEpisodes) {
        this.oldEpisodes = oldEpisodes;
        this.newEpisodes = newEpisodes;
    }

    @Override public int getNewListSize() {
        return newEpisodes.size();
    }

    @Override public int getOldListSize() {
        return oldEpisodes.size();
    }

    @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only asked for pairs already matched by id; a false result rebinds the row in place
        // instead of replacing it.
        return oldEpisodes.get(oldItemPosition).equals(newEpisodes.get(newItemPosition));
    }

    @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Example: id 7 at old position 2 and at new position 0 is one item moved, not a removal
        // plus an insertion.
        return oldEpisodes.get(oldItemPosition).getId() == newEpisodes.get(newItemPosition).getId();
    }
}
