/*
 * RecyclerView adapter listing today's episodes. setEpisodes swaps in the list, and each holder
 * shows one episode's banner image and name. Clicks on a row go out through one shared subject
 * that getEpisodeClicks exposes. Holders are inner instances, so they load images with the
 * adapter's image loader and context.
 */
package com.dornetor.tvaddict.features.home.todaysepisodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisode;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

class TodaysEpisodesAdapter extends RecyclerView.Adapter<TodaysEpisodesAdapter.EpisodesReleasedTodayViewHolder> {

  private ImageLoader imageLoader;
  private Context context;
  /**
   * Starts empty, so getItemCount returns zero until setEpisodes runs.
   */
  private List<TodaysEpisode> episodes = Collections.emptyList();
  /**
   * Shared by every holder as its Observer. As a PublishSubject it keeps nothing, so a click made
   * while nobody is subscribed is lost.
   */
  private final Subject<TodaysEpisode> episodeClicks = PublishSubject.create();

  TodaysEpisodesAdapter(ImageLoader imageLoader, Context context) {
    this.imageLoader = imageLoader;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return episodes.size();
  }

  @Override
  public void onBindViewHolder(@NonNull EpisodesReleasedTodayViewHolder holder, int position) {
    holder.bind(this.episodes.get(position));
  }

  @NonNull
  @Override
  public EpisodesReleasedTodayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.released_episodes_recycler_view_item, parent, false);
    return new EpisodesReleasedTodayViewHolder(view, episodeClicks);
  }

  @MainThread
  public void setEpisodes(List<TodaysEpisode> episodes) {
    // Keeps the caller's list itself, not a copy; notifyDataSetChanged then rebinds every visible
    // row.
    this.episodes = episodes;
    notifyDataSetChanged();
  }

  Observable<TodaysEpisode> getEpisodeClicks() {
    return episodeClicks;
  }

  class EpisodesReleasedTodayViewHolder extends RecyclerView.ViewHolder {

    TextView todaysEpisodeNameTextView;
    ImageView seriesImageView;

    private final Observer<TodaysEpisode> clicks;
    private TodaysEpisode episode;

    EpisodesReleasedTodayViewHolder(View itemView, Observer<TodaysEpisode> clicks) {
      super(itemView);
      this.clicks = clicks;
      ButterKnife.bind(this, itemView);
    }

    public void bind(TodaysEpisode episode) {
      this.episode = episode;
      imageLoader.loadPlaceholder(R.drawable.series_placeholder,
          String.format(Locale.getDefault(),"%1$s/banners/%2$s",
              System.getProperty("tvaddict.image.url", context.getString(R.string.image_base_url)),
              episode.getImage()),
          seriesImageView);
      todaysEpisodeNameTextView.setText(episode.getEpisodeName());
    }

    /**
     * Sends the episode last passed to bind, so it relies on bind having run for this holder.
     */
    void onEpisodeLayoutClick() {
      clicks.onNext(episode);
    }
  }
}
