/*
 * Drives the home screen's drawer sections and account, consent and notification actions through
 * RxJava subjects. The package-private methods push events into relays, and c() subscribes each
 * relay to repository or use-case calls and to view actions given to a, holding every subscription
 * in one CompositeDisposable. The constructor pairs each SectionType with a title by index. Most
 * relays are PublishSubjects that drop events with no subscriber, so events sent before c() or
 * after b()/a() clear the disposables have no effect. Failures inside the inner streams are logged
 * and swallowed, so one failing call does not end the outer subscription.
 */
package com.dornetor.tvaddict.features.home;

import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase;
import com.dornetor.tvaddict.features.home.consent.ResetConsentUseCase;
import com.dornetor.tvaddict.features.home.consent.ShowCacheLoader;
import com.dornetor.tvaddict.features.home.model.HomeSection;
import com.dornetor.tvaddict.features.home.model.SizeDoesNotMatchException;
import com.dornetor.tvaddict.features.home.series.injection.UiSeries;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.Single;

import j.a.a_2;

import java.util.ArrayList;

public class HomePresenter extends a_2<HomeView> {

  /**
   * PublishSubject delivers only to current subscribers; the value sent is never read, only the
   * arrival of an event matters.
   */
  private final Subject<Object> loginSuccessRelay = PublishSubject.create();
  private final Subject<Object> refreshRelay = PublishSubject.create();
  private final Subject<Object> itemsRelay = PublishSubject.create();
  private final Subject<Object> itemsReloadRelay = PublishSubject.create();
  private final Subject<Object> watchlistRelay = PublishSubject.create();
  private final Subject<Object> todaysEpisodesRelay = PublishSubject.create();
  private final Subject<Object> onboardingRelay = PublishSubject.create();
  private final Subject<Integer> loadPageRelay = PublishSubject.create();
  private final Subject<Integer> addToWatchlistRelay = PublishSubject.create();
  private final Subject<Integer> markUnwatchedRelay = PublishSubject.create();
  /**
   * BehaviorSubject keeps the latest section for withLatestFrom and firstOrError in c(); before
   * any section is pushed, item events are dropped and refresh requests wait.
   */
  private final Subject<HomeSection> selectedItemRelay = io.reactivex.subjects.BehaviorSubject.create();
  private final Subject<Object> seriesReloadRelay = PublishSubject.create();
  private final Subject<Object> refreshRequestRelay = PublishSubject.create();

  private final Logger logger;
  private final RemoteDataSource homeRepository;
  private final AppPreferences userRepository;
  private final AccountActions remoteConfig;

  /**
   * Index i holds the section for SectionType.values()[i], so onboarding's sections.get(0) and
   * get(6) refer to enum positions.
   */
  private final ArrayList<HomeSection> sections;
  private final String[] titles;
  private final SeriesNotificationsRemover seriesNotificationsRemover;
  private final EpisodeNotificationScheduler episodeNotificationScheduler;
  private final com.dornetor.tvaddict.di.EpisodeNotificationScheduler notificationScheduler;
  private final ShowStreamer showStreamer;
  private final ResetConsentUseCase resetConsentUseCase;
  private final ObserveConsentRequiredUseCase observeConsentRequiredUseCase;
  private final ShowCacheLoader showCacheLoader;
  private final EpisodeListShownState episodeListShownState;
  private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

  public HomePresenter(String[] titles, Logger logger, RemoteDataSource homeRepository,
      AppPreferences userRepository, AccountActions remoteConfig,
      SeriesNotificationsRemover seriesNotificationsRemover,
      EpisodeNotificationScheduler episodeNotificationScheduler,
      com.dornetor.tvaddict.di.EpisodeNotificationScheduler notificationScheduler,
      ShowStreamer showStreamer, ResetConsentUseCase resetConsentUseCase,
      ObserveConsentRequiredUseCase observeConsentRequiredUseCase,
      ShowCacheLoader showCacheLoader, EpisodeListShownState episodeListShownState) {

    this.logger = logger;
    this.homeRepository = homeRepository;
    this.userRepository = userRepository;
    this.remoteConfig = remoteConfig;
    this.titles = titles;
    this.seriesNotificationsRemover = seriesNotificationsRemover;
    this.episodeNotificationScheduler = episodeNotificationScheduler;
    this.notificationScheduler = notificationScheduler;
    this.showStreamer = showStreamer;
    this.resetConsentUseCase = resetConsentUseCase;
    this.observeConsentRequiredUseCase = observeConsentRequiredUseCase;
    this.showCacheLoader = showCacheLoader;
    this.episodeListShownState = episodeListShownState;

    // Fields are set before these checks. An enum with no constants or an empty titles array
    // throws IndexOutOfBoundsException; unequal counts, for example three types and two titles,
    // throw SizeDoesNotMatchException.
    if (HomeSection.SectionType.values().length == 0 || titles.length == 0) {
      throw new IndexOutOfBoundsException("Expecting at least 1 item please");
    }
    if (HomeSection.SectionType.values().length != titles.length) {
      throw new SizeDoesNotMatchException();
    }
    // With types {A, B} and titles {"x", "y"}, sections becomes [(A, "x"), (B, "y")].
    sections = new ArrayList<>(titles.length);
    for (int i = 0; i < HomeSection.SectionType.values().length; i++) {
      sections.add(new HomeSection(HomeSection.SectionType.values()[i], titles[i]));
    }
  }

  /**
   * Subscriptions made here live in disposables until b() or a() clears them; the final calls show
   * the drawer and fire the initial refresh and onboarding events.
   */
  @Override protected void c() {
    // Not shared, so each of the two subscriptions below subscribes separately and one watchlist
    // request calls isNotificationsEnabled twice; true picks the guest logout dialog and false the
    // user one.
    final Observable<Boolean> isGuest =
        watchlistRelay.flatMap(ignore -> homeRepository.isNotificationsEnabled());

    // Each refresh request reads the current section once, waiting if none is set yet; an error is
    // logged and becomes Single.never so later requests still work, and share() lets both
    // subscribers below use one upstream.
    final Observable<HomeSection> currentSection = refreshRequestRelay
        .flatMapSingle(ignore -> selectedItemRelay
            .firstOrError()
            .doOnError(throwable -> logger.error(HomePresenter.this, throwable))
            .onErrorResumeNext(Single.never()))
        .share();

    // Item and reload events open the latest selected section, skipping one equal to the previous;
    // each today's-episodes event fans out to four subscriptions that reset the work flag, reset
    // consent, fetch shows, and call logOut on every isSyncing value whatever it is.
    disposables.addAll(
        refreshRelay
            .flatMap(ignore -> homeRepository
                .isNotificationsEnabled()
                .doOnError(error -> a(view -> view.showLinkAccountError(error)))
                .onErrorResumeNext(Observable.empty()))
            .doOnNext(isGuest1 -> logger.debug(HomePresenter.this, "remoteDatabase.isUserGuest() " + isGuest1))
            .subscribe(
                isGuest2 -> a(view -> view.setLinkGuestAccountVisible(isGuest2)),
                error -> logger.error(HomePresenter.this, error)),

        itemsRelay
            .mergeWith(itemsReloadRelay)
            .withLatestFrom(selectedItemRelay, (Object ignore, HomeSection section) -> section)
            .distinctUntilChanged()
            .subscribe(
                section -> a(view -> view.openDrawerItem(section)),
                error -> logger.error(HomePresenter.this, error)),

        isGuest
            .filter(isGuest3 -> isGuest3)
            .subscribe(
                isGuest4 -> a(HomeView::showGuestLogoutDialog),
                error -> logger.error(HomePresenter.this, error)),

        isGuest
            .filter(isGuest5 -> !isGuest5)
            .subscribe(
                isGuest6 -> a(HomeView::showUserLogoutDialog),
                error -> logger.error(HomePresenter.this, error)),

        todaysEpisodesRelay
            .subscribe(ignore -> clearRemoteCache()),

        todaysEpisodesRelay
            .flatMapCompletable(ignore ->
                resetConsentUseCase.resetConsent()
                    .doOnError(error -> logger.error(HomePresenter.this, error))
                    .onErrorComplete())
            .subscribe(),

        todaysEpisodesRelay
            .flatMap(ignore -> homeRepository.isSyncing())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                syncing -> a(HomeView::logOut),
                error -> logger.error(HomePresenter.this, error)),

        todaysEpisodesRelay
            .flatMapCompletable(ignore ->
                showCacheLoader.fetchShows()
                    .doOnError(error -> logger.error(this, error))
                    .onErrorComplete()
                    .doOnComplete(() -> logger.debug(HomePresenter.this, "Local cache cleared!")))
            .subscribe(),

        onboardingRelay
            .flatMap(ignore -> remoteConfig.observeGuestStatus())
            .map(isGuest7 -> isGuest7 ? 6 : 0)
            .map(sections::get)
            .subscribe(section -> {
              // A guest maps to index 6 and others to 0, so sections needs at least seven entries
              // for guests. The selection is set before the reload so withLatestFrom pairs the
              // reload with the new section.
              selectedItemRelay.onNext(section);
              // Opens the section just selected, through the same path as item events.
              itemsReloadRelay.onNext(new Object());
            }, error -> logger.error(HomePresenter.this, error)),

        onboardingRelay
            .flatMap(ignore -> remoteConfig.observeGuestStatus())
            .filter(isGuest4 -> isGuest4)
            .flatMap(ignore -> remoteConfig.deleteAccount())
            .subscribe(__ -> {
              // Reached only for guests, after deleteAccount emits; each emission logs once.
              logger.debug(HomePresenter.this, "OnBoarding complete :D");
            }, error -> logger.error(HomePresenter.this, error)),

        loadPageRelay
            .flatMapCompletable(page ->
                seriesNotificationsRemover.removeSeriesNotifications(page)
                    .doOnError(error -> logger.error(HomePresenter.this, error))
                    .onErrorComplete())
            .subscribe(),

        loginSuccessRelay
            .map(ignore -> userRepository.isEpisodeNotificationsWork())
            .filter(notificationWork -> !notificationWork)
            .flatMapCompletable(audioWorks ->
                episodeNotificationScheduler.schedule()
                    .doOnError(error -> logger.error(HomePresenter.this, error))
                    .onErrorComplete())
            .subscribe(),

        addToWatchlistRelay
            .flatMapCompletable(seriesId ->
                notificationScheduler.scheduleNotifications(seriesId.intValue())
                    .doOnError(error -> logger.error(HomePresenter.this, error))
                    .onErrorComplete())
            .subscribe(),

        markUnwatchedRelay
            .flatMapCompletable(ids ->
                showStreamer.stream(ids)
                    .doOnError(error -> logger.error(HomePresenter.this, error))
                    .onErrorComplete())
            .subscribe(),

        seriesReloadRelay
            .flatMapSingle(i -> observeConsentRequiredUseCase.observeConsentRequired()
                .doOnError(error -> logger.error(HomePresenter.this, error))
                .onErrorResumeNext(Single.never()))
            .filter(consentRequired -> consentRequired)
            .subscribe(
                consentRequired -> a(HomeView::openConsent),
                error -> logger.error(HomePresenter.this, error)),

        currentSection
            .filter(section -> section.getType() == HomeSection.SectionType.SERIES)
            .onErrorResumeNext(Observable.never())
            .subscribe(section -> a(HomeView::close)),

        // Non-series sections fall back to the first section while the episode list is not shown
        currentSection
            .filter(section -> section.getType() != HomeSection.SectionType.SERIES)
            .flatMapMaybe(section ->
                episodeListShownState.isEpisodeListShown()
                    .filter(isShown -> !isShown)
                    .map((Boolean isShown) -> section))
            .onErrorResumeNext(Observable.never())
            .map(
                ignore -> new HomeSection(HomeSection.SectionType.values()[0],
                    titles[0])
            )
            .subscribe(HomePresenter.this::emitSelectedItem)
    );

    // Initialize items
    a(view -> view.showDrawerItems(sections));

    // Sent after the subscriptions exist; otherwise the PublishSubject would drop it and the
    // link-guest entry would keep its default visibility.
    refreshRelay.onNext(new Object());
    // Chooses the initial drawer section by guest status and opens it.
    onboardingRelay.onNext(true);
  }

  /**
   * Resetting the flag to false lets the next onLoginSuccess schedule episode notifications again.
   */
  private void clearRemoteCache() {
    userRepository.setEpisodeNotificationsWork(false);
  }

  /**
   * Schedules episode notifications only while userRepository reports the flag as false.
   */
  void onLoginSuccess() {
    loginSuccessRelay.onNext(true);
  }

  /**
   * Selection is pushed before the item event so withLatestFrom sees the new section; here it is
   * the first section used as the fallback.
   */
  private void emitSelectedItem(HomeSection section) {
    selectedItemRelay.onNext(section);
    itemsRelay.onNext(new Object());
  }

  void showLoading() {
    a(view -> view.startLinkGuestAccount());
  }

  /**
   * Repeats the isNotificationsEnabled check that sets whether the link-guest-account entry is
   * visible.
   */
  void refreshSeries() {
    refreshRelay.onNext(new Object());
  }

  /**
   * Shows the guest or user logout dialog depending on isNotificationsEnabled.
   */
  void requestWatchlist() {
    watchlistRelay.onNext(true);
  }

  /**
   * One event reaches all four today's-episodes subscriptions.
   */
  void requestTodaysEpisodes() {
    todaysEpisodesRelay.onNext(true);
  }

  /**
   * Reopens the selected section unless it equals the last one opened.
   */
  void requestUpcoming() {
    itemsRelay.onNext(new Object());
  }

  /**
   * Only records the selection; nothing opens until an item event or a refresh request follows.
   */
  void publishItem(final HomeSection section) {
    selectedItemRelay.onNext(section);
  }

  /**
   * A SERIES section leads to close; any other section is replaced by the first section when the
   * episode list is not shown.
   */
  void requestRefresh() {
    refreshRequestRelay.onNext(new Object());
  }

  /**
   * Calls the repository directly instead of going through a relay.
   */
  void removeFromWatchlist(UiSeries series) {
    homeRepository.setSeriesListed(series.getSeriesId(), false);
  }

  /**
   * Opens consent only when observeConsentRequired emits true; a failure is logged and that reload
   * yields nothing.
   */
  void triggerSeriesReload() {
    seriesReloadRelay.onNext(new Object());
  }

  /**
   * Unlike a(), this also calls the superclass method; clear() keeps the container usable, so a
   * later c() can subscribe again.
   */
  @Override public void b() {
    super.b();
    disposables.clear();
  }

  @Override public void a() {
    disposables.clear();
  }

  /**
   * The series id becomes a notification schedule; a failure is logged and later additions still
   * go through.
   */
  void addToWatchlist(UiSeries series) {
    addToWatchlistRelay.onNext(series.getSeriesId());
  }

  /**
   * The page number is passed unchanged to removeSeriesNotifications.
   */
  void loadPage(int page) {
    loadPageRelay.onNext(page);
  }

  /**
   * Same repository call as removeFromWatchlist but with true.
   */
  void markWatched(UiSeries series) {
    homeRepository.setSeriesListed(series.getSeriesId(), true);
  }

  /**
   * The series id is passed to showStreamer.stream; errors are logged and ignored.
   */
  void markUnwatched(UiSeries series) {
    markUnwatchedRelay.onNext(series.getSeriesId());
  }
}
