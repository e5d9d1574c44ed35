/*
 * Recycler adapter for the grid of series with episodes left to watch, one tile per
 * UnwatchedEpisode. setSeries swaps in a new list, and DiffUtil works out which tiles to insert,
 * remove, move or rebind. Each holder loads its series banner through the shared ImageLoader. When
 * its card is tapped, the holder pushes its item into the adapter's click subject.
 */
package com.dornetor.tvaddict.features.home.towatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.List;

class ToWatchRecyclerAdapter extends RecyclerView.Adapter<ToWatchRecyclerAdapter.ToWatchAdapterViewHolder> {
  /**
   * Starts empty so the first setSeries diffs against nothing and reports every item as inserted.
   */
  private List<UnwatchedEpisode> seriesList = Collections.emptyList();
  private final Subject<UnwatchedEpisode> seriesClickRelay = PublishSubject.create();
  private final ImageLoader imageLoader;

  ToWatchRecyclerAdapter(ImageLoader imageLoader) {
    this.imageLoader = imageLoader;
  }

  @Override
  public ToWatchAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ToWatchAdapterViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.to_watch_recycler_view_item, parent, false), imageLoader, seriesClickRelay);
  }

  @Override
  public void onBindViewHolder(ToWatchAdapterViewHolder holder, int position) {
    holder.bind(seriesList.get(position));
  }

  @Override
  public int getItemCount() {
    return seriesList.size();
  }

  void setSeries(List<UnwatchedEpisode> seriesList) {
    // The diff must run against the old list before the field is replaced; detectMoves is true so
    // reordered series animate as moves.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new EpisodeDiffCallback(this.seriesList, seriesList), true);
    this.seriesList = seriesList;
    // Updates are dispatched after the swap so getItemCount and onBindViewHolder already read the
    // new list.
    diffResult.dispatchUpdatesTo(this);
  }

  Observable<UnwatchedEpisode> getSeriesClickRelay() {
    return seriesClickRelay;
  }

  static class ToWatchAdapterViewHolder extends RecyclerView.ViewHolder {
    TextView seriesNameTextView;
    ImageView imageView;
    private ImageLoader imageLoader;
    /**
     * Last bound item; onSeriesClicked emits it, so a recycled tile reports what it currently
     * shows.
     */
    private UnwatchedEpisode series;
    private Observer<UnwatchedEpisode> seriesClickRelay;

    ToWatchAdapterViewHolder(View itemView, ImageLoader imageLoader, Observer<UnwatchedEpisode> seriesClickRelay) {
      super(itemView);
      this.imageLoader = imageLoader;
      this.seriesClickRelay = seriesClickRelay;
      ButterKnife.bind(this, itemView);
    }

    void bind(UnwatchedEpisode series) {
      this.series = series;
      final Context context = itemView.getContext().getApplicationContext();
      seriesNameTextView.setText(series.getSeriesName());
      // The URL is the base URL string, then "/banners/", then the banner path; base B and path P
      // give B/banners/P.
      final String imageUrl = String.format("%1$s/banners/%2$s", context.getString(R.string.image_base_url), series.getBannerPath());
      imageLoader.loadPlaceholder(R.drawable.series_placeholder, imageUrl, imageView);
    }

    void onSeriesClicked() {
      seriesClickRelay.onNext(series);
    }
  }
}
