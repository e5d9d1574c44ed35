/*
 * Shows upcoming episodes as list rows and turns row taps into a stream. setEpisodes swaps the
 * list and lets DiffUtil send the row changes. Each holder is bound to one episode at a time, and
 * its click handler pushes that episode into a subject shared by all holders, which
 * getEpisodeClicks exposes as a plain Observable.
 */
package com.dornetor.tvaddict.features.upcomingepisodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.features.newui.home.presentation.model.UpcomingEpisode;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

class UpcomingEpisodesRecyclerAdapter extends RecyclerView.Adapter<UpcomingEpisodesRecyclerAdapter.UpcomingEpisodesViewHolder> {

    private final Context context;
    private final ImageLoader imageLoader;

    private final Subject<UpcomingEpisode> episodesRelay = PublishSubject.create();

    /**
     * Starts empty, so the list shows no rows until the first setEpisodes call.
     */
    private List<UpcomingEpisode> episodes = Collections.emptyList();

    UpcomingEpisodesRecyclerAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public UpcomingEpisodesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.upcoming_episodes_recycler_view_item, parent, false);
        return new UpcomingEpisodesViewHolder(view, episodesRelay);
    }

    @Override
    public void onBindViewHolder(UpcomingEpisodesViewHolder holder, int position) {
        holder.bind(episodes.get(position));
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public void setEpisodes(List<UpcomingEpisode> episodes) {
        // The diff is taken against the old list before the field is replaced. The field is then
        // set before dispatch because the notified rebinds read this.episodes. The given list is
        // stored as it is, so later changes to it bypass the diff. The true flag also asks
        // DiffUtil to detect moved rows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UpcomingEpisodesDiffCallback(this.episodes, episodes), true);
        this.episodes = episodes;
        diffResult.dispatchUpdatesTo(this);
    }

    Observable<UpcomingEpisode> getEpisodeClicks() {
        return episodesRelay;
    }

    class UpcomingEpisodesViewHolder extends RecyclerView.ViewHolder {

        private final Observer<UpcomingEpisode> clickRelay;
        /**
         * Reset on each bind, so a recycled holder reports whichever episode it shows now.
         */
        private UpcomingEpisode episode;

        ImageView upcomingEpisodeImageView;

        TextView upcomingEpisodeNameTextView;

        TextView upcomingEpisodeTimeLeftTextView;

        UpcomingEpisodesViewHolder(View itemView, Subject<UpcomingEpisode> clickRelay) {
            super(itemView);
            this.clickRelay = clickRelay;
            ButterKnife.bind(this, itemView);
        }

        public void bind(UpcomingEpisode episode) {
            this.episode = episode;
            upcomingEpisodeNameTextView.setText(this.episode.getEpisodeName());
            final boolean episodeNameEmpty = this.episode.getEpisodeName().isEmpty();
            // An empty name hides the view so that it takes no space in the row.
            upcomingEpisodeNameTextView.setVisibility(episodeNameEmpty ? View.GONE : View.VISIBLE);
            imageLoader.loadPlaceholder(
                    R.drawable.series_placeholder,
                    String.format(
                            Locale.getDefault(),
                            "%1$s/banners/%2$s",
                            System.getProperty("tvaddict.image.url", context.getString(R.string.image_base_url)),
                            this.episode.getImage()),
                    upcomingEpisodeImageView);
            upcomingEpisodeTimeLeftTextView.setText(this.episode.getTimeLeft());
        }

        void onUpcomingEpisodeClicked() {
            clickRelay.onNext(episode);
        }
    }
}
