/*
 * Recycler adapter for one series' unwatched episodes, mixing header rows and episode rows. Each
 * ListItem reports its own view type, which onCreateViewHolder turns into a header or episode
 * holder. onBindViewHolder then lets that holder cast the item to its model. Episode holders share
 * the adapter's three subjects and push their bound episode into them on row click, watched-icon
 * click or long press. The container subscribes through the getters.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;
import com.dornetor.tvaddictfree2.R;

import app.recycler.list.ListItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.List;

public class EpisodesToWatchRecyclerAdapter extends RecyclerView.Adapter<EpisodesToWatchRecyclerAdapter.EpisodeViewHolder> {
  /**
   * Starts empty so the count is zero before setEpisodes; the list passed in is kept by reference.
   */
  private List<ListItem> episodes = Collections.emptyList();
  /**
   * Publish subjects pass on only events emitted after someone subscribes, so taps before the
   * container subscribes are lost.
   */
  private final Subject<UnwatchedEpisode> clickRelay = PublishSubject.create();
  private final Subject<UnwatchedEpisode> watchRelay = PublishSubject.create();
  private final Subject<LongPressedEpisode> longClickRelay = PublishSubject.create();

  @Override
  public EpisodesToWatchRecyclerAdapter.EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 11 inflates an episode row and 10 inflates a header row. Any other value from
    // getItemViewType leads to null here.
    switch (viewType) {
      case 11: {
        final View episodeItemView =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.unwatched_episode_item, parent, false);
        return new EpisodesToWatchHolder(episodeItemView, clickRelay, watchRelay, longClickRelay);
      }
      case 10: {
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
    // Each holder casts the item in bind, so an item whose view type does not match its class
    // fails here with ClassCastException.
    holder.bind(episodes.get(position));
  }

  @Override
  public int getItemCount() {
    return episodes.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The type comes from the item, so getItemViewType and onCreateViewHolder must agree on 10 and
    // 11.
    return episodes.get(position).getViewType();
  }

  /**
   * Every change of the list, from an empty one or replacing a non-empty one, calls
   * notifyDataSetChanged.
   */
  public void setEpisodes(List<ListItem> episodes) {
    if(this.episodes.isEmpty()) {
      this.episodes = episodes;
      notifyDataSetChanged();
    } else {
      this.episodes = episodes;
      notifyDataSetChanged();
    }
  }

  /**
   * These getters are package-private and return the subjects typed as Observable, so callers can
   * subscribe but not emit.
   */
  Observable<UnwatchedEpisode> getClickRelay() {
    return clickRelay;
  }

  Observable<UnwatchedEpisode> getWatchRelay() {
    return watchRelay;
  }

  Observable<LongPressedEpisode> getLongClickRelay() {
    return longClickRelay;
  }

  /**
   * Shared base that lets one adapter hold both row kinds; each subclass casts the ListItem to its
   * own model.
   */
  abstract static class EpisodeViewHolder extends RecyclerView.ViewHolder {
    EpisodeViewHolder(View itemView) {
      super(itemView);
    }

    abstract void bind(ListItem listItem);
  }

  static class EpisodesToWatchHolder extends EpisodeViewHolder {
    TextView episodeTitle;
    ImageView episodeWatchImageView;
    /**
     * Emits the anchor view together with the current episode, then returns true so the long
     * click is reported as consumed.
     */
    boolean onItemLongClick() {
      longClickRelay.onNext(LongPressedEpisode.builder().episodeView(itemView).unwatchedEpisode(episode).build());
      return true;
    }
    /**
     * Set on every bind and read by all three handlers, so a recycled row always reports the
     * episode it currently shows.
     */
    private UnwatchedEpisode episode;

    private final Subject<UnwatchedEpisode> clickRelay;
    /**
     * The watch and long-click relays are typed as Observer because the holder only emits into
     * them.
     */
    private final Observer<UnwatchedEpisode> watchRelay;
    private final Observer<LongPressedEpisode> longClickRelay;

    EpisodesToWatchHolder(View itemView,
                                 Subject<UnwatchedEpisode> clickRelay,
                                 Observer<UnwatchedEpisode> watchRelay,
                                 Observer<LongPressedEpisode> longClickRelay) {
      super(itemView);
      this.clickRelay = clickRelay;
      this.watchRelay = watchRelay;
      this.longClickRelay = longClickRelay;
      ButterKnife.bind(this, itemView);
    }

    public void bind(ListItem episode) {
      this.episode = (UnwatchedEpisode) episode;
      itemView.getContext().getApplicationContext();
      this.episode.getEpisodeTitle();
      final String episodeTitle = this.episode.getEpisodeTitle();
      this.episodeTitle.setText(episodeTitle);
      // The selected state follows the model's watched flag, so a rebind clears a selection made
      // by a tap unless the model now says watched.
      episodeWatchImageView.setSelected(this.episode.isWatched());
    }

    void onItemClick() {
      clickRelay.onNext(episode);
    }

    void onWatchedButtonClick() {
      // Marks the icon right away instead of waiting for a reply; the next bind resets it from
      // isWatched.
      episodeWatchImageView.setSelected(true);
      watchRelay.onNext(episode);
    }
  }

  static class EpisodesHeaderHolder extends EpisodeViewHolder {
    TextView headerTextView;
    private UnwatchedEpisodeHeader header;

    EpisodesHeaderHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @Override
    void bind(ListItem listItem) {
      header = (UnwatchedEpisodeHeader) listItem;
      // The season number fills the placeholder in the unwatched_header string resource.
      headerTextView.setText(itemView.getContext().getString(R.string.unwatched_header, header.getSeasonNum()));
    }
  }


}
