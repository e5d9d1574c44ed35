/*
 * Shows a list of UiSeries in a RecyclerView and turns taps into two event streams. Every holder
 * the adapter creates writes to the same two PublishSubjects, so one subscriber per stream sees
 * clicks from every row. A plain tap emits the row's UiSeries, and a tap on the options button
 * emits a SeriesWithView that also carries the tapped button. Each holder remembers the series it
 * was last bound to, so a recycled row reports the series it now shows.
 */
package com.dornetor.tvaddict.features.home.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.features.home.series.injection.UiSeries;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {

    private final ImageLoader imageLoader;

    /**
     * Starts empty, so getItemCount() is 0 before setSeries; setSeries stores the caller's list
     * itself, not a copy.
     */
    private List<UiSeries> items = new ArrayList<>();

    /**
     * PublishSubjects replay nothing, so a click made before anyone subscribes is lost.
     */
    private final Subject<UiSeries> selectionSubject = PublishSubject.create();
    private final Subject<SeriesWithView> optionsSubject = PublishSubject.create();

    public SeriesAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_horizontal_recycler_view_item, parent, false);
        // The holder receives the subjects typed as Observer, so rows can only push events into
        // them.
        return new SeriesViewHolder(v, imageLoader, selectionSubject, optionsSubject);
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, with no per-item diff or animation.
     */
    void setSeries(List<UiSeries> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    Observable<UiSeries> getSelectionObservable() {
        return selectionSubject;
    }

    Observable<SeriesWithView> getOptionsObservable() {
        return optionsSubject;
    }

    static class SeriesViewHolder extends RecyclerView.ViewHolder {

        private final ImageLoader imageLoader;

        /**
         * Set on each bind and read by both click handlers; it holds the last series bound, or
         * null before the first bind.
         */
        private UiSeries uiSeries;
        private final Observer<UiSeries> selectionSubject;
        private final Observer<SeriesWithView> optionsSubject;

        ImageView imageView;
        TextView seriesNameTextView;

        ImageButton seriesOptionsImageButton;

        SeriesViewHolder(View v, ImageLoader imageLoader, Observer<UiSeries> onClick,
                         Observer<SeriesWithView> onOptionsClick) {
            super(v);
            this.imageLoader = imageLoader;
            this.selectionSubject = onClick;
            this.optionsSubject = onOptionsClick;
            ButterKnife.bind(this, v);
        }

        void bind(UiSeries uiSeries) {
            this.uiSeries = uiSeries;
            Context context = itemView.getContext();
            String seriesName = uiSeries.getSeriesName();

            seriesNameTextView.setText(seriesName);
            // The placeholder is set first so a recycled row never shows the previous series'
            // picture while a new banner loads or when no banner is loaded.
            imageView.setImageResource(R.drawable.series_placeholder);

            switch (uiSeries.getSeriesState()) {
                case DOWNLOADING:
                    // For a series named Lost, this shows the downloading string, a line break,
                    // then Lost; FAILED puts the name first and the failure text on the second
                    // line.
                    seriesNameTextView.setText(String.format("%1$s\n%2$s",
                            itemView.getContext().getString(R.string.downloading), seriesName));
                    break;
                case FAILED:
                    seriesNameTextView.setText(String.format("%1$s\n%2$s", seriesName,
                            itemView.getContext().getString(R.string.downloading_failed)));
                    break;
                case DOWNLOADED:
                    // The banner URL is base plus "/banners/" plus the image, where base is the
                    // tvaddict.image.url system property if set, else the image_base_url string;
                    // with base B and image x.jpg it is B/banners/x.jpg.
                    imageLoader.loadPlaceholder(R.drawable.series_placeholder,
                            String.format("%1$s/banners/%2$s",
                                    System.getProperty("tvaddict.image.url", context.getString(R.string.image_base_url)),
                                    uiSeries.getImage()), imageView);
                    seriesNameTextView.setText(uiSeries.getSeriesName());
                    break;
            }
        }

        void onSeriesClick() {
            selectionSubject.onNext(uiSeries);
        }

        void onSeriesOptionsClick(View view) {
            SeriesWithView.Builder builder = SeriesWithView.builder();
            builder.setUiSeries(uiSeries);
            builder.setClickedView(view);
            optionsSubject.onNext(builder.build());
        }
    }
}
