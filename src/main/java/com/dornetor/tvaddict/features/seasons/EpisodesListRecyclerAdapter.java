/*
 * Lists a season's episodes in a RecyclerView, one row per UiSeasonEpisode. updateEpisodes diffs
 * the old and new lists with SeasonsDiffCallback and dispatches only the changes, so unchanged
 * rows are not rebuilt. Each view holder keeps the episode it last showed. It forwards row taps
 * and long presses to the SeasonsNavigator and watch-icon taps to the WatchedListener.
 */
package com.dornetor.tvaddict.features.seasons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;
import com.dornetor.tvaddict.features.seasons.events.LongClickedEpisodeValue;
import com.dornetor.tvaddictfree2.R;

import java.util.Collections;
import java.util.List;

class EpisodesListRecyclerAdapter extends RecyclerView.Adapter<EpisodesListRecyclerAdapter.SeasonsViewHolder> {

    /**
     * Receives the episode id and the watched flag as it was bound, before any change the tap may
     * cause.
     */
    interface WatchedListener {
        void onWatchedChanged(int episodeId, boolean isChecked);
    }

    private SeasonsNavigator listener;
    /**
     * Starts empty, so the first updateEpisodes diff yields only insertions.
     */
    private List<UiSeasonEpisode> episodes = Collections.emptyList();
    private WatchedListener watchedListener;

    EpisodesListRecyclerAdapter(SeasonsNavigator listener, WatchedListener watchedListener) {
        this.listener = listener;
        this.watchedListener = watchedListener;
    }

    void updateEpisodes(List<UiSeasonEpisode> newEpisodes) {
        // Runs on the calling thread over both full lists; passing true also detects moved items.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new SeasonsDiffCallback(episodes, newEpisodes),
                true);

        // The new list must be in place before dispatching, because the notified RecyclerView
        // rebinds rows from episodes.
        episodes = newEpisodes;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override public int getItemCount() {
        return episodes.size();
    }

    @Override public SeasonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episodes_list_item, parent, false);
        return new SeasonsViewHolder(view, listener, watchedListener);
    }

    @Override public void onBindViewHolder(SeasonsViewHolder holder, int position) {
        UiSeasonEpisode episode = episodes.get(position);
        holder.bind(episode);
    }

    static class SeasonsViewHolder extends RecyclerView.ViewHolder {

        TextView episodeName;
        ImageView episodeWatchImageView;

        /**
         * Last bound episode; every click handler reads it.
         */
        private UiSeasonEpisode episode;

        private SeasonsNavigator listener;
        private WatchedListener watchedListener;

        SeasonsViewHolder(View root, SeasonsNavigator listener, WatchedListener watchedListener) {
            super(root);
            this.listener = listener;
            this.watchedListener = watchedListener;
            ButterKnife.bind(this, root);
        }

        void bind(UiSeasonEpisode e) {
            this.episode = e;
            episodeName.setText(e.getTitle());
            episodeWatchImageView.setSelected(e.isWatched());
        }

        void onWatchedButtonClick() {
            watchedListener.onWatchedChanged(episode.getId(), episode.isWatched());
        }

        void onEpisodeClick() {
            listener.onEpisodeSelected(episode);
        }

        boolean onEpisodeLongClick(View v) {
            listener.onEpisodeLongClicked(LongClickedEpisodeValue.builder()
                    .setEpisode(episode)
                    .setEpisodeView(v)
                    .build());
            // Returning true consumes the long press, so the row's click listener does not fire as
            // well.
            return true;
        }
    }
}
