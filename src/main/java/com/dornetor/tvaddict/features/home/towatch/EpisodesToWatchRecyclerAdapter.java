package com.dornetor.tvaddict.features.home.towatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2;
import com.dornetor.tvaddictfree2.R;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.o;

import java.util.Collections;
import java.util.List;

public class EpisodesToWatchRecyclerAdapter extends RecyclerView.g_2<EpisodesToWatchRecyclerAdapter.EpisodeViewHolder> {
  private List<d.b.a.c.l.b_2> episodes = Collections.emptyList();
  private final c_2<UnwatchedEpisode2> clickRelay = b_2.n();
  private final c_2<UnwatchedEpisode2> watchRelay = b_2.n();
  private final c_2<LongPressedEpisode> longClickRelay = b_2.n();

  @Override
  public EpisodesToWatchRecyclerAdapter.EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 0 inflates an episode row and 1 inflates a header row. Any other value from
    // getItemViewType leads to null here.
    switch (viewType) {
      case 0: {
        final View episodeItemView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.unwatched_episode_item, parent, false);
        return new EpisodesToWatchHolder(episodeItemView, clickRelay, watchRelay, longClickRelay);
      }
      case 1: {
        final View headerView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.unwatched_header_item, parent, false);
        return new EpisodesHeaderHolder(headerView);
      }
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(EpisodeViewHolder holder, int position) {
    holder.bind(episodes.get(position));
  }

  @Override
  public int getItemCount() {
    return episodes.size();
  }

  @Override
  public int getItemViewType(int position) {
    return episodes.get(position).a();
  }

  /**
   * Only a change away from an empty list calls notifyDataSetChanged. Replacing a non-empty list,
   * even with an empty one, just swaps the reference.
   */
  public void setEpisodes(List<d.b.a.c.l.b_2> episodes) {
    if(this.episodes.isEmpty()) {
      this.episodes = episodes;
      notifyDataSetChanged();
    } else {
      this.episodes = episodes;
    }
  }

  k_2<UnwatchedEpisode2> getClickRelay() {
    return clickRelay;
  }

  k_2<UnwatchedEpisode2> getWatchRelay() {
    return watchRelay;
  }

  k_2<LongPressedEpisode> getLongClickRelay() {
    return longClickRelay;
  }

  abstract static class EpisodeViewHolder extends RecyclerView.d0 {
    EpisodeViewHolder(View itemView) {
      super(itemView);
    }

    abstract void bind(d.b.a.c.l.b_2 listItem);
  }

  static class EpisodesToWatchHolder extends EpisodeViewHolder {
    TextView episodeTitle;
    ImageView episodeWatchImageView;
    /**
     * Emits the anchor view together with the current episode, then returns false so the long
     * click is not reported as consumed.
     */
    boolean onItemLongClick() {
      longClickRelay.onNext(LongPressedEpisode.builder().setAnchor(c).setEpisode(episode).build());
      return false;
    }
    private UnwatchedEpisode2 episode;

    private final c_2<UnwatchedEpisode2> clickRelay;
    private final o<UnwatchedEpisode2> watchRelay;
    private final o<LongPressedEpisode> longClickRelay;

    EpisodesToWatchHolder(View itemView,
                                 c_2<UnwatchedEpisode2> clickRelay,
                                 o<UnwatchedEpisode2> watchRelay,
                                 o<LongPressedEpisode> longClickRelay) {
      super(itemView);
      this.clickRelay = clickRelay;
      this.watchRelay = watchRelay;
      this.longClickRelay = longClickRelay;
      ButterKnife.a(this, itemView);
    }

    /**
     * The cast assumes rows bound here carry UnwatchedEpisode2; any other item type throws
     * ClassCastException.
     */
    public void bind(d.b.a.c.l.b_2 episode) {
      this.episode = (UnwatchedEpisode2) episode;
      c.getContext().getApplicationContext();
      this.episode.getEpisodeTitle();
      final String episodeTitle = this.episode.getEpisodeTitle();
      this.episodeTitle.setText(episodeTitle);
      episodeWatchImageView.setSelected(this.episode.isWatched());
    }

    /**
     * Emits the episode bound last, so a recycled holder reports its current row.
     */
    void onItemClick() {
      clickRelay.onNext(episode);
    }

    /**
     * Marks the button selected at once rather than waiting for a rebind. On the next bind,
     * isWatched() sets it again.
     */
    void onWatchedButtonClick() {
      episodeWatchImageView.setSelected(true);
      watchRelay.onNext(episode);
    }
  }

  static class EpisodesHeaderHolder extends EpisodeViewHolder {
    TextView headerTextView;
    private UnwatchedEpisodeHeader header;

    EpisodesHeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.a(this, itemView);
    }

    @Override
    void bind(d.b.a.c.l.b_2 listItem) {
      // Header rows must carry UnwatchedEpisodeHeader; the season number fills the
      // unwatched_header format string.
      header = (UnwatchedEpisodeHeader) listItem;
      headerTextView.setText(c.getContext().getString(R.string.unwatched_header, header.getSeasonNum()));
    }
  }


}
