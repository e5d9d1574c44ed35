/*
 * RecyclerView adapter for the drawer: each HomeSection becomes one row, inflated from
 * home_recycler_view_item and showing its title, and tapping a row passes that section to the
 * ItemClickListener. The list is held by reference rather than copied, so later changes to it need
 * a notify call before they appear.
 */
package com.dornetor.tvaddict.features.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.features.home.model.HomeSection;
import com.dornetor.tvaddictfree2.R;

import java.util.List;

public class HomeDrawerRecyclerAdapter extends RecyclerView.Adapter<HomeDrawerRecyclerAdapter.HomeAdapterViewHolder> {

    protected List<HomeSection> items;
    protected ItemClickListener listener;

    public HomeDrawerRecyclerAdapter(List<HomeSection> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final HomeAdapterViewHolder holder, final int position) {
        holder.bindTitle(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HomeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        View view = inflater.inflate(R.layout.home_recycler_view_item, parent, false);

        return new HomeAdapterViewHolder(view);
    }

    public interface ItemClickListener {
        void onItemClick(HomeSection item);
    }

    /**
     * Non-static so that onClick can read the adapter's items and listener.
     */
    public class HomeAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView itemTextView;

        public HomeAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bindTitle(String title) {
            itemTextView.setText(title);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind, so it matches the
            // row's current place in the adapter.
            int position = getAdapterPosition();
            HomeSection item = items.get(position);
            listener.onItemClick(item);
        }
    }
}
