/*
 * ButterKnife binding for SearchRecyclerAdapter.SearchViewHolder. It finds the row's banner image,
 * menu icon, name text and added overlay in the row view and assigns them to the holder's fields.
 * It routes clicks on the menu icon to onItemMenuClick and clicks on the row root to
 * onItemRootClick. Every lookup is a required one, so a row layout missing any of these ids throws
 * during binding, with the quoted text naming the field. DebouncingOnClickListener suppresses
 * rapid repeat clicks.
 */
package com.dornetor.tvaddict.features.seriessearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornetor.tvaddictfree2.R;

public class SearchRecyclerAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  public SearchRecyclerAdapter$SearchViewHolder_ViewBinding(
      final SearchRecyclerAdapter.SearchViewHolder target, View source) {
    target.searchResultImageView = Utils.findRequiredViewAsType(source, R.id.searchItemImageView, "field 'searchResultImageView'", ImageView.class);
    View view;
    // The view is fetched once as a plain View, so the same instance is both cast into the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.searchOptionsMenuImageView, "field 'searchOptionsMenuImageView' and method 'onItemMenuClick'");
    target.searchOptionsMenuImageView = Utils.castView(view, R.id.searchOptionsMenuImageView, "field 'searchOptionsMenuImageView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemMenuClick();
      }
    });
    target.searchItemSeriesNameTextView = Utils.findRequiredViewAsType(source, R.id.searchItemSeriesNameTextView, "field 'searchItemSeriesNameTextView'", TextView.class);
    target.searchItemAddedLayer = Utils.findRequiredView(source, R.id.searchItemAddedLayer, "field 'searchItemAddedLayer'");
    view = Utils.findRequiredView(source, R.id.searchItemRootLayout, "method 'onItemRootClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemRootClick();
      }
    });
  }

  /**
   * Nothing is released here; the fields and listeners stay attached to the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
