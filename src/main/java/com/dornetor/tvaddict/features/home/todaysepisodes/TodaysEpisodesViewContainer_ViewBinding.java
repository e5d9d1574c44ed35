package com.dornetor.tvaddict.features.home.todaysepisodes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.google.android.gms.ads.AdView;
import com.dornetor.tvaddictfree2.R;

public class TodaysEpisodesViewContainer_ViewBinding implements Unbinder {
  /**
   * Binds the four screen fields by id. loadingImageView is kept as a plain View, and the rest use
   * their concrete widget types.
   */
  public TodaysEpisodesViewContainer_ViewBinding(TodaysEpisodesViewContainer target, View source) {
    target.todaysEpsRecyclerView = c_2.b(source, R.id.todaysEpsRecyclerView, "field 'todaysEpsRecyclerView'", RecyclerView.class);
    target.noEpisodesTextView = c_2.b(source, R.id.noEpisodesTextView, "field 'noEpisodesTextView'", TextView.class);
    target.loadingImageView = c_2.a(source, R.id.loadingImageView, "field 'loadingImageView'");
    target.todaysEpisodesAdView = c_2.b(source, R.id.todaysEpisodesAdView, "field 'todaysEpisodesAdView'", AdView.class);
  }
}
