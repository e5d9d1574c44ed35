/*
 * Hosts the seasons screen for one series. start() puts the series id and name into intent extras,
 * and onCreate reads them back. onCreate then builds a SeasonsViewContainer from the injected
 * presenter, logger, ad loader and image loader, passes presenter and container to a(...), and
 * sets the toolbar title and back button. Episode taps and long presses from the season pages
 * arrive through SeasonsNavigator and go to the container.
 */
package com.dornetor.tvaddict.features.seasons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.seasons.data.UiSeasonEpisode;
import com.dornetor.tvaddict.features.seasons.di.DaggerSeasonsComponent;
import com.dornetor.tvaddict.features.seasons.di.SeasonsInjector;
import com.dornetor.tvaddict.features.seasons.data.SeasonsDefaults;
import com.dornetor.tvaddict.features.seasons.events.LongClickedEpisodeValue;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

public class SeasonsActivity extends j.a.i.a_2 implements SeasonsNavigator {

    /**
     * Filled through SeasonsActivity_MembersInjector; onCreate reads all four, so they must be set
     * before it builds the container.
     */
    protected SeasonsPresenter presenter;
    protected Logger errorHandler;
    protected AdLoader preferences;
    protected ImageLoader imageLoader;

    private SeasonsViewContainer viewContainer;

    @Override protected Class<? extends j.a.j.d_2> g() {
        return SeasonsInjector.class;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seasons);

        Bundle b = getIntent().getExtras();

        // Missing extras are logged, not thrown, and the screen opens with series id 0 and an
        // empty name.
        if (b == null) {
            errorHandler.error(this, new Exception("Extras in SeasonsActivity is null :("));
        }

        int seriesId = b != null ? b.getInt(SERIES_ID_BUNDLE_KEY) : 0;
        // If the extras exist but lack the name key, getString returns null and that null reaches
        // the container and the toolbar.
        String seriesName = b != null ? b.getString(SERIES_NAME_BUNDLE_KEY) : "";
        viewContainer = new SeasonsViewContainer(
                this,
                presenter,
                errorHandler,
                seriesId,
                seriesName,
                preferences,
                imageLoader
        );
        a(presenter, viewContainer);

        Toolbar toolbar = findViewById(R.id.seasonsListToolbar);
        toolbar.setTitle(seriesName);
        toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_primary_text_color));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Builds the seasons injector on the given component, which must be an AppComponent or the
     * cast throws.
     */
    @Override protected j.a.j.d_2 a(j.a.j.a_2 component) {
        return DaggerSeasonsComponent.builder()
                .setAppComponent((AppComponent) component)
                .setSeasonsModule(new SeasonsDefaults())
                .buildSeasonsInjector();
    }

    @Override public void onEpisodeSelected(UiSeasonEpisode e) {
        // viewContainer is null until onCreate has built it; callbacks before that are dropped.
        if (viewContainer != null) {
            viewContainer.onEpisodeClicked(e);
        }
    }

    @Override public void onEpisodeLongClicked(LongClickedEpisodeValue valueHolder) {
        if (viewContainer != null) {
            viewContainer.showEpisodeOptions(valueHolder);
        }
    }

    private static final String SERIES_ID_BUNDLE_KEY = "SERIES_ID_BUNDLE_KEY";
    private static final String SERIES_NAME_BUNDLE_KEY = "SERIES_NAME_BUNDLE_KEY";

    /**
     * Example: start(activity, 42, "Drama") stores 42 and "Drama" under the two keys, and onCreate
     * reads them as series id 42 and toolbar title "Drama".
     */
    public static void start(Activity activity, int seriesId, String seriesName) {
        Intent i = new Intent(activity, SeasonsActivity.class);

        Bundle b = new Bundle();
        b.putInt(SERIES_ID_BUNDLE_KEY, seriesId);
        b.putString(SERIES_NAME_BUNDLE_KEY, seriesName);
        i.putExtras(b);

        activity.startActivity(i);
    }
}
