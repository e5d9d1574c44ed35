package com.dornetor.tvaddict.features.home.towatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dornetor.tvaddictfree2.R;

public class EpisodesToWatchRecyclerAdapter$EpisodesToWatchHolder_ViewBinding implements Unbinder {
  public EpisodesToWatchRecyclerAdapter$EpisodesToWatchHolder_ViewBinding(
          final EpisodesToWatchRecyclerAdapter.EpisodesToWatchHolder target, View source) {
    target.episodeTitle = c_2.b(source, R.id.episodeTitle, "field 'episodeTitle'", TextView.class);

    View view;
    // The same view is kept as episodeWatchImageView and also receives the click that calls
    // onWatchedButtonClick.
    view = c_2.a(source, R.id.episodeWatchImageView, "field 'episodeWatchImageView' and method 'onWatchedButtonClick'");
    target.episodeWatchImageView = c_2.a(view, R.id.episodeWatchImageView, "field 'episodeWatchImageView'", ImageView.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onWatchedButtonClick();
      }
    });

    // rootView carries both the row click and the long click. The long-click listener hands back
    // the result of onItemLongClick, which is false.
    view = c_2.a(source, R.id.rootView, "method 'onItemClick' and method 'onItemLongClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onItemClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onItemLongClick();
      }
    });
  }
}
