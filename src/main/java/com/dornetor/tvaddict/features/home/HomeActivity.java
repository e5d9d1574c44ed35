/*
 * Home screen activity: in onCreate, its injected presenter and data sources are gathered into a
 * HomeViewContainer, which is then attached to the presenter. The screen component comes from
 * createPresenter, which combines the parent AppComponent with a ConsentModule bound to this
 * activity. Most UI behaviour lives in HomeViewContainer; this class only inflates the layout and
 * the toolbar menu.
 */
package com.dornetor.tvaddict.features.home;

import android.os.Bundle;
import android.view.Menu;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeasonEpisodesLoader;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.ShowFlow;
import com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentModule;
import com.dornetor.tvaddict.features.home.component.HomeActivityInjector;
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesFetcher;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource2;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodesUseCase;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddictfree2.R;

import javax.inject.Inject;

import mvp.core.di.ParentComponent;
import mvp.core.di.ScreenComponent;
import mvp.core.ui.BaseActivity;

public class HomeActivity extends BaseActivity {

    /**
     * The same instance is passed to HomeViewContainer and to attach, so container callbacks and
     * the activity address one presenter.
     */
    @Inject
    HomePresenter presenter;

    @Inject
    Logger logger;

    @Inject
    RemoteDataSource remoteDataSource;
    @Inject
    ImageLoader imageLoader;
    @Inject
    ImageRepository repository;
    @Inject
    AdSource adRepository;
    @Inject
    AccountActions authModel;


    @Inject
    UiSeriesListProvider seriesRepository;
    @Inject
    UnwatchedEpisodesSource2 toWatchRepository;
    @Inject
    UnwatchedEpisodesLoader toWatchFactory;
    @Inject
    EpisodeInformationLoader upcomingFactory;
    @Inject
    SeasonEpisodesLoader todaysRepository;
    @Inject
    UpcomingEpisodesUseCase upcomingEpisodesUseCase;
    @Inject
    TodaysEpisodesFetcher todaysEpisodesFetcher;
    @Inject
    ShowFlow showFlow;
    @Inject
    SeriesNotificationEnabler seriesNotificationEnabler;
    @Inject
    SeriesAdder seriesAdder;
    @Inject
    AdLoader seriesStore;
    @Inject
    EpisodeListShownState settingsStore;
    @Inject
    AppPreferences appPreferences;

    @Override
    protected ScreenComponent createPresenter(ParentComponent component) {
        // The parent component is cast to AppComponent, so any other parent type fails here with
        // ClassCastException.
        return HomeScreenComponent.builder()
                .appComponent((AppComponent) component)
                .adConsentModule(new ConsentModule(this))
                .build();
    }

    @Override
    protected Class<? extends ScreenComponent> getPresenterClass() {
        return HomeActivityInjector.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected fields must already be set when super.onCreate returns, since they are read
        // just below.
        super.onCreate(savedInstanceState);
        // The content is set before the container exists, so the views it later binds from this
        // activity are present.
        setContentView(R.layout.activity_home);

        // Arguments must follow the HomeViewContainer constructor order, where several are
        // renamed; for example adRepository becomes episodesRepository, and seriesStore stays an
        // AdLoader.
        HomeViewContainer container = new HomeViewContainer(this, presenter, logger, imageLoader, adRepository, seriesRepository, toWatchRepository, toWatchFactory, upcomingFactory, todaysRepository, upcomingEpisodesUseCase, todaysEpisodesFetcher, seriesStore, settingsStore);
        attach(presenter, container);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu; its settings item is handled in
        // HomeViewContainer.onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.home_toolbar_menu, menu);
        return true;
    }
}
