/*
 * Drives the home screen's views for HomePresenter. onViewReady binds the drawer, toolbar and
 * buttons and installs the drawer toggle; showDrawerItems then fills the drawer list, and a row
 * tap in onItemClick records the section, informs the presenter and closes the drawer.
 * openDrawerItem clears the central frame and attaches a new child presenter and container for the
 * chosen section, built from the dependencies stored at construction. Dialogs, popup menus,
 * buttons and lifecycle hooks forward user choices to presenter methods, while logOut, the
 * link-guest flow and settings start other activities; request code 200 ties guest linking to a
 * series refresh.
 */
package com.dornetor.tvaddict.features.home;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import butterknife.ButterKnife;

import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeasonEpisodesLoader;
import com.dornetor.tvaddict.features.adconsent.presentation.ConsentActivity;
import com.dornetor.tvaddict.features.home.model.HomeSection;
import com.dornetor.tvaddict.features.home.series.SeriesListener;
import com.dornetor.tvaddict.features.home.series.SeriesPresenter;
import com.dornetor.tvaddict.features.home.series.SeriesViewContainer;
import com.dornetor.tvaddict.features.home.series.injection.UiSeries;
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider;
import com.dornetor.tvaddict.features.home.todaysepisodes.TodaysEpisodesPresenter;
import com.dornetor.tvaddict.features.home.todaysepisodes.TodaysEpisodesViewContainer;
import com.dornetor.tvaddict.features.home.todaysepisodes.factory.TodaysEpisodesFetcher;
import com.dornetor.tvaddict.features.home.towatch.ToWatchPresenter;
import com.dornetor.tvaddict.features.home.towatch.ToWatchViewContainer;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource2;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity;
import com.dornetor.tvaddict.features.login.LoginActivity;
import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity;
import com.dornetor.tvaddict.features.settings.SettingsActivity;
import com.dornetor.tvaddict.features.upcomingepisodes.UpcomingEpisodesPresenter;
import com.dornetor.tvaddict.features.upcomingepisodes.UpcomingEpisodesViewContainer;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingEpisodesUseCase;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import mvp.core.ActivityViewContainer;
import mvp.core.BaseViewContainer;
import mvp.core.Presenter;
import mvp.core.ui.BaseActivity;

import java.util.List;

class HomeViewContainer extends ActivityViewContainer<HomePresenter> implements HomeView, HomeDrawerRecyclerAdapter.ItemClickListener, SeriesListener {

    /**
     * These views are assigned when onViewReady binds the activity and are null until then, so
     * methods that touch them rely on that having run.
     */
    DrawerLayout drawerLayout;

    FrameLayout containerFrameLayout;

    RecyclerView recyclerView;

    Toolbar toolbar;

    View drawerRootLayout;

    Button linkGuestAccount;

    /**
     * Keeps the latest drawer selection and replays it to each new subscriber; onItemClick feeds
     * it.
     */
    private final Subject<HomeSection> drawerSelections = BehaviorSubject.create();

    /**
     * Passed to every child presenter and container built in openDrawerItem, and used for the
     * error messages logged here.
     */
    private final Logger errorReporter;
    private final ImageLoader imageLoader;
    /**
     * These fields are only forwarded to child presenters and containers in openDrawerItem; their
     * names differ from HomeActivity's, for example adRepository arrives here as
     * episodesRepository.
     */
    private final AdSource episodesRepository;
    private final UiSeriesListProvider seriesRepository;
    private final UnwatchedEpisodesSource2 toWatchPresenterFactory;
    private final UnwatchedEpisodesLoader toWatchEpisodesFactory;
    private final EpisodeInformationLoader upcomingFactory;
    private final SeasonEpisodesLoader todaysEpisodesFactory;
    private final UpcomingEpisodesUseCase upcomingRepository;
    private final TodaysEpisodesFetcher todaysRepository;
    private final AdLoader seriesStore;
    private final EpisodeListShownState settingsStore;

    HomeViewContainer(BaseActivity activity, HomePresenter presenter, Logger errorReporter, ImageLoader imageLoader, AdSource episodesRepository, UiSeriesListProvider seriesRepository, UnwatchedEpisodesSource2 toWatchPresenterFactory, UnwatchedEpisodesLoader toWatchEpisodesFactory, EpisodeInformationLoader upcomingFactory, SeasonEpisodesLoader todaysEpisodesFactory, UpcomingEpisodesUseCase upcomingRepository, TodaysEpisodesFetcher todaysRepository, AdLoader seriesStore, EpisodeListShownState settingsStore) {
        // Only stores references; views are bound later in onViewReady.
        super(activity, presenter);
        this.errorReporter = errorReporter;
        this.imageLoader = imageLoader;
        this.episodesRepository = episodesRepository;
        this.seriesRepository = seriesRepository;
        this.toWatchPresenterFactory = toWatchPresenterFactory;
        this.toWatchEpisodesFactory = toWatchEpisodesFactory;
        this.upcomingFactory = upcomingFactory;
        this.todaysEpisodesFactory = todaysEpisodesFactory;
        this.upcomingRepository = upcomingRepository;
        this.todaysRepository = todaysRepository;
        this.seriesStore = seriesStore;
        this.settingsStore = settingsStore;
    }

    private FrameLayout getContainerFrameLayout() {
        return containerFrameLayout;
    }

    @Override
    public boolean onBackPressed() {
        // Base handling runs first, then the presenter is asked to refresh; true is returned
        // whatever the base reported, marking the press as handled.
        super.onBackPressed();
        getPresenter().requestRefresh();
        return true;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Binding against the activity fills the view fields and, through
        // HomeViewContainer_ViewBinding, wires the link-guest and log-out button clicks.
        ButterKnife.bind(this, getActivity());
        // The bound toolbar becomes the support action bar, which setToolbarTitle later updates.
        getActivity().setSupportActionBar(toolbar);

        // The toggle reacts to drawer slides and shows the navigation icon; the open and close
        // descriptions use the same string resource.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.common_open_on_phone, R.string.common_open_on_phone);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the icon to whether the drawer is currently open.
        toggle.syncState();
        // Notifies the presenter whenever the start drawer gets closed
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                getPresenter().requestUpcoming();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume of this container, not only the first.
        getPresenter().onLoginSuccess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code from startLinkGuestAccount; only a successful link reloads
        // series, so a cancelled link leaves them as they were.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            getPresenter().refreshSeries();
        }
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showGuestLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.log_out_question);
        builder.setMessage(R.string.guest_logout_warning);
        // Confirming calls requestTodaysEpisodes on the presenter, and declining only dismisses;
        // showUserLogoutDialog differs only in its message text.
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            getPresenter().requestTodaysEpisodes();
        });
        builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
        builder.show();

    }

    @Override
    public void openConsent() {
        // Started without a request code, so returning from consent does not reach
        // onActivityResult.
        getActivity().startActivity(ConsentActivity.createIntent(getActivity()));
    }

    /**
     * Package-private so HomeViewContainer_ViewBinding can call it from the debounced
     * linkGuestAccount listener; it forwards to the presenter's showLoading.
     */
    void onLinkGuestAccountClick() {
        getPresenter().showLoading();
    }

    void onLogOutClick() {
        // Called from the debounced log-out button listener; forwards to requestWatchlist.
        getPresenter().requestWatchlist();
    }

    @Override
    public void startLinkGuestAccount() {
        // Request code 200 must stay equal to the value onActivityResult checks.
        getActivity().startActivityForResult(LinkGuestAccountActivity.createIntent(getActivity()), 200);
    }

    @Override
    public void showUserLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.log_out_question);
        builder.setMessage(R.string.user_logout_warning);
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            getPresenter().requestTodaysEpisodes();
        });
        builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
        builder.show();

    }

    @Override
    public void logOut() {
        // The unique work name must equal the one the episode notification work was enqueued
        // under; otherwise nothing is cancelled and that work keeps running after logout.
        WorkManager workManager = WorkManager.getInstance();
        // A null instance is only logged, and logout still continues to the login screen.
        if (workManager != null) {
            workManager.cancelUniqueWork("Episode Notifications");
        } else {
            errorReporter.error(this, "Work manager at Logout was null :( , wtf Google");
        }

        // Login is started before this activity finishes, so it becomes the visible screen.
        getActivity().startActivity(LoginActivity.createIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the settings action is handled here; other ids go to the base class, and its result
        // is returned.
        if (id == R.id.actionSettings) {
            getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDrawerItems(List<HomeSection> items) {
        // Each call builds a new adapter over the given list, with this container as click
        // listener, replacing any previous adapter.
        HomeDrawerRecyclerAdapter adapter = new HomeDrawerRecyclerAdapter(items, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can
        // skip relayout of itself.
        recyclerView.setHasFixedSize(true);

        getPresenter().triggerSeriesReload();
    }

    @Override
    public void openDrawerItem(HomeSection item) {
        // Removes the previous section's views before the new container inflates into the frame.
        getContainerFrameLayout().removeAllViews();

        BaseViewContainer viewContainer = null;
        Presenter presenter = null;

        // All four presenter-to-container pairs are registered on every call, whatever the
        // selected type, before any attach below.
        getActivity().registerViewContainer(ToWatchPresenter.class, ToWatchViewContainer.class);
        getActivity().registerViewContainer(TodaysEpisodesPresenter.class, TodaysEpisodesViewContainer.class);
        getActivity().registerViewContainer(SeriesPresenter.class, SeriesViewContainer.class);
        getActivity().registerViewContainer(UpcomingEpisodesPresenter.class, UpcomingEpisodesViewContainer.class);

        // Each case pairs a new presenter with a container inflating into the same frame and sets
        // the toolbar title; for SERIES the presenter is fixed to SERIES_WATCHING, and this
        // container is passed as SeriesListener so series taps and popups return here.
        switch (item.getType()) {
            case TO_WATCH:
                presenter = new ToWatchPresenter(errorReporter, episodesRepository, upcomingFactory, todaysEpisodesFactory, toWatchPresenterFactory, toWatchEpisodesFactory, settingsStore);
                viewContainer = new ToWatchViewContainer(getActivity(), (ToWatchPresenter) presenter, getContainerFrameLayout(), R.layout.to_watch_layout, imageLoader, errorReporter, seriesStore);
                setToolbarTitle(R.string.to_watch);
                break;

            case UPCOMING_EPISODES:
                presenter = new UpcomingEpisodesPresenter(errorReporter, episodesRepository, upcomingRepository);
                viewContainer = new UpcomingEpisodesViewContainer(getActivity(), (UpcomingEpisodesPresenter) presenter, getContainerFrameLayout(), imageLoader, errorReporter, seriesStore);
                setToolbarTitle(R.string.upcoming_episodes);
                break;

            case AIRED_EPISODES_TODAY:
                presenter = new TodaysEpisodesPresenter(errorReporter, episodesRepository, todaysRepository);
                viewContainer = new TodaysEpisodesViewContainer(getActivity(), (TodaysEpisodesPresenter) presenter, getContainerFrameLayout(), imageLoader, errorReporter, seriesStore);
                setToolbarTitle(R.string.todays_episodes);
                break;
            case SERIES:
                presenter = new SeriesPresenter(errorReporter, RemoteDataSource.SeriesCategory.SERIES_WATCHING, seriesRepository);
                viewContainer = new SeriesViewContainer(getActivity(), (SeriesPresenter) presenter, this, errorReporter, imageLoader, getContainerFrameLayout(), R.layout.home_series_layout);
                setToolbarTitle(R.string.series);
                break;
            // An unexpected type is logged and leaves both references null, so nothing is attached
            // and the frame stays empty.
            default:
                errorReporter.error(this, "Undefined drawer item clicked");
                break;
        }

        if (viewContainer != null && presenter != null) {
            getActivity().attach(presenter, viewContainer);
        }
    }

    @Override
    public void onItemClick(HomeSection item) {
        // The created Observable emits the item without completing, so the subject receives this
        // selection but stays open for later clicks; each click adds another such subscription.
        io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Object>) emitter -> emitter.onNext(item)).subscribe((Observer) drawerSelections);
        getPresenter().publishItem(item);
        // Closing the drawer also fires the onDrawerClosed listener from onViewReady, so a drawer
        // click leads to requestUpcoming as well.
        drawerLayout.closeDrawer(drawerRootLayout);
    }

    @Override
    public void showLinkAccountError(Throwable throwable) {
        // The throwable's message fills link_account_error's placeholder; a null message appears
        // as the text null.
        Toast.makeText(getActivity(), getActivity().getString(R.string.link_account_error, throwable.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLinkGuestAccountVisible(boolean show) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        linkGuestAccount.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onSeriesSaved(UiSeries series) {
        Intent intent = SeriesDetailsActivity.createIntent(getActivity(), series.getSeriesId(), series.getSeriesName());
        getActivity().startActivity(intent);
    }

    @Override
    public void onSeriesSavedFromView(UiSeries series, View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.series_options_menu, popupMenu.getMenu());

        // Visibility follows the series flags: the two favourite items are mutually exclusive,
        // add-to-watching shows only for a wishlisted series, and add-to-wishlist only for one in
        // watching. For example, a favourite being watched shows remove-from-favourites and
        // add-to-wishlist.
        popupMenu.getMenu().findItem(R.id.menu_add_to_favourites).setVisible(!series.isFavourite());
        popupMenu.getMenu().findItem(R.id.menu_remove_from_favourites).setVisible(series.isFavourite());
        popupMenu.getMenu().findItem(R.id.menu_add_to_watching).setVisible(series.isInWishlist());
        popupMenu.getMenu().findItem(R.id.menu_add_to_wishlist).setVisible(series.isInWatching());

        // The selected item is resolved in onSeriesOptionSelected against this same series.
        popupMenu.setOnMenuItemClickListener(menuItem -> onSeriesOptionSelected(menuItem, series));

        popupMenu.show();
    }

    private void setToolbarTitle(int title) {
        ActionBar actionBar = getActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void onSeriesClicked(UiSeries series, View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.series_options_menu, popupMenu.getMenu());

        // All four toggle items are hidden, so of the menu's known ids only remove-series is acted
        // on; any other id returns false, reporting the click as unhandled.
        popupMenu.getMenu().findItem(R.id.menu_add_to_favourites).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menu_remove_from_favourites).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menu_add_to_watching).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menu_add_to_wishlist).setVisible(false);

        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_remove_series) {
                getPresenter().loadPage(series.getSeriesId());
                return true;
            } else {
                return false;
            }
        });

        popupMenu.show();
    }

    private boolean onSeriesOptionSelected(MenuItem menuItem, UiSeries series) {
        // Each id maps to one presenter call taking the whole series, except removal, which passes
        // only its id; unmatched ids return false.
        switch (menuItem.getItemId()) {
            case R.id.menu_add_to_favourites:
                getPresenter().markWatched(series);
                return true;
            case R.id.menu_add_to_watching:
                getPresenter().addToWatchlist(series);
                return true;
            case R.id.menu_add_to_wishlist:
                getPresenter().markUnwatched(series);
                return true;
            case R.id.menu_remove_from_favourites:
                getPresenter().removeFromWatchlist(series);
                return true;
            case R.id.menu_remove_series:
                getPresenter().loadPage(series.getSeriesId());
                return true;
        }
        return false;
    }
}
