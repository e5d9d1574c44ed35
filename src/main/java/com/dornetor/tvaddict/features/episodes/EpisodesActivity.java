/*
 * Screen that pages through the episodes of one season of a series. newIntent packs the series id,
 * series name, season number and starting episode id into extras, and onCreate reads them back.
 * onCreate then builds an EpisodesViewContainer around the injected presenter, hands both to
 * a(...) and sets up the toolbar. The a(parentComponent) override builds the injection component
 * from the app component passed in.
 */
package com.dornetor.tvaddict.features.episodes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.episodes.di.EpisodesActivityComponent;
import com.dornetor.tvaddict.features.episodes.di.EpisodesActivityModule;
import com.dornetor.tvaddict.features.episodes.di.EpisodesComponent;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

public class EpisodesActivity extends j.a.i.a_2 {

    protected EpisodesPresenter presenter;
    protected ImageLoader imageLoader;
    protected RemoteDataSource episodeRepository;
    protected Logger analytics;
    protected AdLoader episodeService;

    @Override protected Class<? extends j.a.j.d_2> g() {
        return EpisodesActivityComponent.class;
    }

    /**
     * The cast requires the parent component to be an AppComponent; anything else fails with a
     * ClassCastException.
     */
    @Override protected j.a.j.d_2 a(final j.a.j.a_2 parentComponent) {
        return EpisodesComponent.builder()
                .appComponent((AppComponent)parentComponent)
                .episodesPresenterModule(new EpisodesActivityModule())
                .build();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_episodes);
        // getExtras() is null when the intent was not built by newIntent, so launch this screen
        // only through that method.
        Bundle extras = getIntent().getExtras();
        // A missing series id reads as -1, while a missing season number or episode id reads as 0.
        final int seriesId = extras.getInt(KEY_SERIES_ID, -1);
        final String seriesName = extras.getString(KEY_SERIES_NAME);

        final int seasonNum = extras.getInt(SEASON_NUM);
        final int episodeId = extras.getInt(EPISODE_ID);

        // presenter must already be injected here, since the container keeps it and uses it to
        // request episodes.
        final EpisodesViewContainer episodesViewContainer =
                new EpisodesViewContainer(this, presenter, seriesId, seasonNum, episodeId, seriesName, episodeService);
        a(presenter, episodesViewContainer);
        final Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(seriesName);
        toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_primary_text_color));
        // The toolbar's back arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener((_ignored) -> onBackPressed());
    }

    private static final String KEY_SERIES_ID = "KEY_SERIES_ID";
    private static final String KEY_SERIES_NAME = "KEY_SERIES_NAME";
    private static final String SEASON_NUM = "SEASON_NUM";
    private static final String EPISODE_ID = "EPISODE_ID";

    public static Intent newIntent(Context context, int seriesId, int seasonNum, int episodeId, String seriesName) {
        Intent intent = new Intent(context, EpisodesActivity.class);
        final Bundle extras = new Bundle();
        extras.putInt(KEY_SERIES_ID, seriesId);
        extras.putString(KEY_SERIES_NAME, seriesName);
        extras.putInt(SEASON_NUM, seasonNum);
        extras.putInt(EPISODE_ID, episodeId);
        intent.putExtras(extras);
        return intent;
    }
}
