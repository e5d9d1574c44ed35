/*
 * Shows search results as a RecyclerView list and turns taps into SearchResultListener calls. Each
 * row holder keeps the result it last bound and shows an overlay when that series is already
 * added. Tapping a row asks for series information. The menu icon opens a popup whose entries
 * become information, add, wishlist or remove calls. The adapter keeps the list passed to setItems
 * as it is, and click handlers find their item through the holder's current adapter position.
 */
package com.dornetor.tvaddict.features.seriessearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.features.seriessearch.search.SearchResult;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

import java.util.Collections;
import java.util.List;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<SearchRecyclerAdapter.SearchViewHolder> {

    /**
     * Starts empty so that getItemCount returns 0 before the first setItems.
     */
    private List<SearchResult> items = Collections.emptyList();
    private Context context;
    private SearchResultListener listener;
    private ImageLoader imageLoader;
    private Logger errorReporter;

    SearchRecyclerAdapter(Context context,
                          SearchResultListener listener,
                          ImageLoader imageLoader,
                          Logger errorReporter) {
        this.context = context;
        this.listener = listener;
        this.imageLoader = imageLoader;
        this.errorReporter = errorReporter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SearchViewHolder searchViewHolder, int i) {
        searchViewHolder.bind(items.get(i));
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_recycler_item, viewGroup, false);
        return new SearchViewHolder(view);
    }

    public void setItems(List<SearchResult> items) {
        // Stores the caller's list object itself, not a copy, so clearItems later empties that
        // same list; every row is then redrawn.
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {

        protected ImageView searchResultImageView;

        protected ImageView searchOptionsMenuImageView;

        protected TextView searchItemSeriesNameTextView;

        protected View searchItemAddedLayer;

        private SearchResult item;

        SearchViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the view fields and click handlers through the generated
            // SearchViewHolder binding.
            ButterKnife.bind(this, itemView);
        }

        public void bind(SearchResult searchResult) {
            // Remembered so the popup menu can decide from this item's added state which actions
            // to show.
            item = searchResult;

            searchItemAddedLayer.setVisibility(searchResult.isSeriesAdded() ? View.VISIBLE : View.GONE);

            // The banner address is the system property tvaddict.image.url, or a default base,
            // with bannerImage appended; for example, base "B/" and banner "x.jpg" give "B/x.jpg".
            // The placeholder drawable is passed to the loader alongside it.
            imageLoader.loadPlaceholder(R.drawable.banner_placeholder, String.format(System.getProperty("tvaddict.image.url", "http://www.thetvdb.com/banners/") + "%1$s", searchResult.bannerImage()), searchResultImageView);
            // Two lines: the series name, then its first-aired value.
            searchItemSeriesNameTextView.setText(String.format("%1$s\n%2$s", searchResult.seriesName(), searchResult.firstAired()));
        }

        protected void onItemMenuClick() {
            // The popup is anchored to the row's menu icon, and this holder receives the chosen
            // entry in onMenuItemClick.
            PopupMenu popupMenu = new PopupMenu(context, searchOptionsMenuImageView);
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.inflate(R.menu.search_item_actions);

            // Series already added can only be removed
            if (item.isSeriesAdded()) {
                popupMenu.getMenu().findItem(R.id.action_search_add_to_watching).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_search_add_to_wishlist).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_search_remove_series).setVisible(true);
            }

            // For a series not yet added, the visibility defined in the menu resource applies
            // unchanged.
            popupMenu.show();
        }

        protected void onItemRootClick() {
            // The position is read at click time rather than taken from bind. NO_POSITION, which
            // is reported for example while a layout is pending after notifyDataSetChanged, ends
            // the click without a call.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onSeriesInformation(items.get(position));
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            try {
                // Each entry looks up the item by the current adapter position; an
                // ArrayIndexOutOfBoundsException from that lookup is passed to errorReporter.
                switch (menuItem.getItemId()) {
                    case R.id.action_search_series_information:
                        listener.onSeriesInformation(items.get(getAdapterPosition()));
                        break;
                    case R.id.action_search_add_to_watching:
                        listener.onAddSeries(items.get(getAdapterPosition()));
                        break;
                    case R.id.action_search_add_to_wishlist:
                        listener.onAddToWishlist(items.get(getAdapterPosition()));
                        break;
                    case R.id.action_search_remove_series:
                        listener.onRemoveSeries(items.get(getAdapterPosition()));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                errorReporter.error(this, e);
            } finally {
                // Returning from finally makes the click always count as handled, whatever the
                // switch did.
                return true;
            }
        }
    }

    /**
     * SearchViewContainer implements this and forwards each call to the presenter.
     */
    public interface SearchResultListener {
        void onSeriesInformation(SearchResult item);

        void onAddSeries(SearchResult item);

        void onAddToWishlist(SearchResult searchResult);

        void onRemoveSeries(SearchResult searchResult);
    }
}
