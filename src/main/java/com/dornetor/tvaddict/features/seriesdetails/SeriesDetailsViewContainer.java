/*
 * Binds the series-details layout to the presenter: click handlers become presenter calls, and the
 * SeriesDetailsView callbacks fill and toggle the bound widgets. Loading waits on two signals
 * joined by combineLatest: G() emits view-ready after binding, and retry() emits refresh.
 * loadSeries fires once both have emitted, then again on each later retry. Banner ad info arrives
 * through publishSeries, AdLoader turns it into an ad request, and the request is loaded into the
 * ad view. showSeriesDetails records whether the series is tracked and whether it is a favourite,
 * and the list and favourite clicks read those flags.
 */
package com.dornetor.tvaddict.features.seriesdetails;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries;
import com.dornetor.tvaddict.features.actors.ActorsActivity;
import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddict.features.posters.PostersActivity;
import com.dornetor.tvaddict.features.seasons.SeasonsActivity;
import com.dornetor.tvaddict.features.seriesdetails.nextepisode.NextEpisode;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddictfree2.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import j.a.g_2;
import j.a.i.a_2;

class SeriesDetailsViewContainer extends g_2<SeriesDetailsPresenter> implements SeriesDetailsView {

    private final int seriesId;
    private final ImageLoader imageLoader;
    private final SnackbarFactory snackbarProvider;
    private final String seriesName;
    /**
     * Both flags start false and only showSeriesDetails sets them, so clicks before the first
     * details load take the add path and request favourite true.
     */
    private boolean inWatchlist = false;
    private boolean isFavourite = false;

    ImageView seriesDetailsImageView;
    Toolbar seriesDetailsToolbar;
    TextView statusContinuing;
    TextView statusEnded;
    TextView airsTime;
    TextView network;
    TextView yourTime;
    Button nextEpisodeDate;
    TextView overviewDetails;
    RatingBar ratingBar;
    TextView ratingText;
    AdView seriesDetailsAdView;
    View seriesDetailsContents;
    View loadingImage;
    View watchingLayout;
    View wishlistLayout;
    View favouritesLayout;
    View removeLayout;
    TextView seriesDetailsFavouritesText;
    ImageView seriesDetailsFavouriteImage;

    /**
     * viewReady and refresh only serve as triggers; their emitted values are never read.
     */
    private final Subject<Object> viewReadySubject = PublishSubject.create();
    private final Subject<AdInformation> seriesSubject = PublishSubject.create();
    private final Subject<Object> refreshSubject = PublishSubject.create();

    SeriesDetailsViewContainer(a_2 activity, SeriesDetailsPresenter presenter, ImageLoader imageLoader, int seriesId,
                               String seriesName, Logger logger, AdLoader seriesDetailsAdsManager,
                               SnackbarFactory snackbarProvider) {
        super(activity, presenter);
        this.imageLoader = imageLoader;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.snackbarProvider = snackbarProvider;
        // combineLatest waits for one value from each subject, then fires on every further value
        // of either: view-ready plus refresh loads once, and each later retry() loads again.
        // SeriesDetailsCombiner only picks a value, and the id comes from the seriesId field.
        CompositeDisposable disposable = new CompositeDisposable();
        // The series is loaded once the view is ready and again on every refresh
        disposable
                .addAll(Observable.combineLatest(viewReadySubject, refreshSubject, SeriesDetailsCombiner.INSTANCE)
                .subscribe((Consumer<Object>) o -> ((SeriesDetailsPresenter) E()).loadSeries(seriesId),
                        (Consumer<Throwable>) throwable -> logger.error(this, throwable)),
                        seriesSubject.flatMapSingle(adInformation -> {
                            // A failed ad request becomes Single.never(), which emits nothing, so
                            // the error neither reaches the subscriber nor ends the stream, and
                            // later ad info still gets through.
                            return seriesDetailsAdsManager.createAdRequest(adInformation)
                                    .onErrorResumeNext(Single.never());
                        }).subscribe((Consumer<AdRequest>) adRequest -> {
                            seriesDetailsAdView.loadAd(adRequest);
                        }));
    }

    void onNextEpisodeClicked() {
        E().nextEpisode(seriesId);
    }

    void onPostersButtonClicked() {
        E().loadPosters();
    }

    void onActorsButtonClicked() {
        E().loadActors();
    }

    void onSeasonsButtonClick() {
        // Starts the seasons screen directly, without going through the presenter.
        SeasonsActivity.start(D(), seriesId, seriesName);
    }

    /**
     * inWatchlist is true when the series is either watched or wishlisted, so a tracked series
     * is moved from the other list rather than added.
     */
    void onSeriesDetailsAddToWatchingClicked() {
        if (inWatchlist) {
            E().moveToWatching(new SeriesInfo(seriesId, seriesName));
        } else {
            E().addToWatching(new SeriesInfo(seriesId, seriesName));
        }
    }

    void onSeriesDetailsAddToWishlistClicked() {
        if (inWatchlist) {
            E().moveToWishlist(new SeriesInfo(seriesId, seriesName));
        } else {
            E().addToWishlist(new SeriesInfo(seriesId, seriesName));
        }
    }

    void onSeriesDetailsRemoveSeriesClicked() {
        E().removeSeries(new SeriesInfo(seriesId, seriesName));
    }

    void onSeriesFavouriteClicked() {
        // Passes the current flag, and the presenter negates it, so clicking on a favourite series
        // sends false.
        E().toggleFavourite(seriesId, isFavourite);
    }

    @Override
    public void hideAdView() {
        seriesDetailsAdView.setVisibility(View.GONE);
    }

    @Override
    public void retry() {
        // Emits the refresh half of the load trigger; until G() has emitted view-ready, this alone
        // loads nothing.
        refreshSubject.onNext(true);
    }

    @Override
    public void showSeriesDetails(UserSeries userSeries) {
        // The flags are stored before the widgets are filled; the add-to-watching, add-to-wishlist
        // and favourite click handlers read them later.
        inWatchlist = userSeries.isWatching()||userSeries.isInWishList();
        isFavourite = userSeries.isFavourite();
        D().getSupportActionBar().setTitle(userSeries.getSeriesName());
        imageLoader.loadPlaceholder(R.drawable.series_placeholder, userSeries.getImage(), seriesDetailsImageView);
        boolean isContinuing = userSeries.isContinuing();
        statusContinuing.setVisibility(isContinuing ? View.VISIBLE : View.INVISIBLE);
        statusEnded.setVisibility(isContinuing ? View.INVISIBLE : View.VISIBLE);
        airsTime.setText(D().getString(R.string.airs_time, userSeries.getAirsTime(), userSeries.getAirsDayOfWeek()));
        network.setText(D().getString(R.string.network, userSeries.getNetwork()));
        overviewDetails.setText(userSeries.getOverview());
        ratingText.setText(D().getString(R.string.num_of_ratings, userSeries.getRatingCount()));
        ratingBar.setRating(userSeries.getRating());
        seriesDetailsContents.setVisibility(View.VISIBLE);
        // Each list button hides when the series is already in that list. A watched series that is
        // not wishlisted shows the wishlist button, the favourites button (shown only for tracked
        // series) and remove.
        watchingLayout.setVisibility(userSeries.isWatching() ? View.GONE : View.VISIBLE);
        wishlistLayout.setVisibility(userSeries.isInWishList() ? View.GONE : View.VISIBLE);
        favouritesLayout.setVisibility(inWatchlist ? View.VISIBLE : View.GONE);
        // Remove is INVISIBLE rather than GONE when the series is untracked, so it keeps its space
        // in the layout.
        removeLayout.setVisibility(userSeries.isWatching() || userSeries.isInWishList() ? View.VISIBLE : View.INVISIBLE);
        seriesDetailsFavouritesText.setText(userSeries.isFavourite() ? R.string.in_favourites : R.string.add_to_favourites_new_line);
        seriesDetailsFavouriteImage.setImageResource(userSeries.isFavourite() ? R.drawable.favourite : R.drawable.ic_favorite_border);
    }

    @Override
    protected void G() {
        super.G();
        // Widgets are bound first, then the toolbar is set up, and view-ready is emitted last,
        // once both are done.
        ButterKnife.bind(this, D());
        D().setSupportActionBar(seriesDetailsToolbar);
        seriesDetailsToolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(D(), R.drawable.ic_arrow_back_white_24dp));
        seriesDetailsToolbar.setNavigationOnClickListener(v -> D().onBackPressed());
        // Emits the view-ready half of the load trigger; if refresh has already emitted, this
        // starts the first load.
        viewReadySubject.onNext(true);
    }

    @Override
    public void openEpisodes(NextEpisode nextEpisode) {
        Intent intent = EpisodesActivity.newIntent(D(), nextEpisode.getSeriesId(), nextEpisode.getSeasonNum(), nextEpisode.getId(), nextEpisode.getSeriesName());
        D().startActivity(intent);
    }

    @Override
    public void publishSeries(AdInformation seriesDetails) {
        seriesSubject.onNext(seriesDetails);
    }

    @Override
    public void setLoading(boolean loading) {
        loadingImage.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        Snackbar snackbar = snackbarProvider.makeSnackbar(seriesDetailsContents, R.string.series_details_error_message, Snackbar.LENGTH_INDEFINITE);
        // The indefinite snackbar stays until dismissed. Its retry action calls loadSeries
        // directly, bypassing the combineLatest trigger.
        snackbar.setAction(R.string.retry, v -> E().loadSeries(seriesId));
        snackbar.show();
    }

    @Override
    public void showNextEpisodeDate(String s) {
        nextEpisodeDate.setText(D().getString(R.string.next_episode_1_d, s));
        // Enabled and made visible here; nothing in this class disables or hides the button again.
        nextEpisodeDate.setEnabled(true);
        nextEpisodeDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void openPosters() {
        D().startActivity(PostersActivity.newIntent(D(), seriesId, seriesName));
    }

    @Override
    public void openActors() {
        D().startActivity(ActorsActivity.newIntent(D(), seriesId, seriesName));
    }
}
