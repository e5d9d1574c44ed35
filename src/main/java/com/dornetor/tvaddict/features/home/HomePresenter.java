package com.dornetor.tvaddict.features.home;

import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.domain.usecases.SeriesNotificationsScheduler;
import com.dornetor.tvaddict.di.ShowStreamer;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.notifications.episodes.EpisodeNotificationScheduler;
import com.dornetor.tvaddict.features.home.consent.ObserveConsentRequiredUseCase;
import com.dornetor.tvaddict.features.home.consent.ResetConsentUseCase;
import com.dornetor.tvaddict.features.home.consent.ShowCacheLoader;
import com.dornetor.tvaddict.features.home.model.HomeSection;
import com.dornetor.tvaddict.features.home.model.SizeDoesNotMatchException;
import com.dornetor.tvaddict.features.home.series.injection.UiSeries;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;
import f.a.k_2;
import f.a.q;

import j.a.a_2;

import java.util.ArrayList;

/**
 * Drives HomeView through relays. The package-level methods push signals, and c() wires each relay
 * to repository or use-case calls, with errors sent to logger.
 */
public class HomePresenter extends a_2<HomeView> {

  private final c_2<Object> loginSuccessRelay = b_2.n();
  private final c_2<Object> refreshRelay = b_2.n();
  private final c_2<Object> itemsRelay = b_2.n();
  private final c_2<Object> itemsReloadRelay = b_2.n();
  private final c_2<Object> watchlistRelay = b_2.n();
  private final c_2<Object> todaysEpisodesRelay = b_2.n();
  private final c_2<Object> onboardingRelay = b_2.n();
  private final c_2<Integer> loadPageRelay = b_2.n();
  private final c_2<Integer> addToWatchlistRelay = b_2.n();
  private final c_2<Integer> markUnwatchedRelay = b_2.n();
  private final c_2<HomeSection> selectedItemRelay = f.a.d0.a_2.n();
  private final c_2<Object> seriesReloadRelay = b_2.n();
  private final c_2<Object> refreshRequestRelay = b_2.n();

  private final Logger logger;
  private final RemoteDataSource homeRepository;
  private final AppPreferences userRepository;
  private final AccountActions remoteConfig;

  private final ArrayList<HomeSection> sections;
  private final String[] titles;
  private final SeriesNotificationsRemover seriesNotificationsRemover;
  private final EpisodeNotificationScheduler episodeNotificationScheduler;
  private final SeriesNotificationsScheduler notificationScheduler;
  private final ShowStreamer showStreamer;
  private final ResetConsentUseCase resetConsentUseCase;
  private final ObserveConsentRequiredUseCase observeConsentRequiredUseCase;
  private final ShowCacheLoader showCacheLoader;
  private final EpisodeListShownState episodeListShownState;
  private final f.a.w.a_2 disposables = new f.a.w.a_2();

  public HomePresenter(String[] titles, Logger logger, RemoteDataSource homeRepository,
      AppPreferences userRepository, AccountActions remoteConfig,
      SeriesNotificationsRemover seriesNotificationsRemover,
      EpisodeNotificationScheduler episodeNotificationScheduler,
      SeriesNotificationsScheduler notificationScheduler,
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

    // titles must be non-empty and hold one entry per SectionType. An empty array throws
    // IndexOutOfBoundsException before the size check, and a length mismatch throws
    // SizeDoesNotMatchException. All fields are already assigned when either is thrown.
    if (HomeSection.SectionType.values().length == 0 || titles.length == 0) {
      throw new IndexOutOfBoundsException("Expecting at least 1 item please");
    }
    if (HomeSection.SectionType.values().length != titles.length) {
      throw new SizeDoesNotMatchException();
    }
    // titles[i] labels SectionType.values()[i], so reordering the enum relabels the sections. For
    // example, three types and three titles give sections 0 to 2 in declaration order.
    sections = new ArrayList<>(titles.length);
    for (int i = 0; i < HomeSection.SectionType.values().length; i++) {
      sections.add(new HomeSection(HomeSection.SectionType.values()[i], titles[i]));
    }
  }

  /**
   * Every chain is added to disposables before the drawer items are shown and the first refresh
   * and onboarding signals are sent.
   */
  @Override protected void c() {
    final k_2<Boolean> isGuest =
        watchlistRelay.b(ignore -> homeRepository.isNotificationsEnabled());

    final k_2<HomeSection> currentSection = refreshRequestRelay
        .f(ignore -> selectedItemRelay
            .c()
            .a(throwable -> logger.error(HomePresenter.this, throwable))
            .a(q.e()))
        .f();

    disposables.a(
        refreshRelay
            .b(ignore -> homeRepository
                .isNotificationsEnabled()
                .a(error -> a(view -> view.showLinkAccountError(error)))
                .c(k_2.l()))
            .b(isGuest1 -> logger.debug(HomePresenter.this, "remoteDatabase.isUserGuest() " + isGuest1))
            .a(
                isGuest2 -> a(view -> view.setLinkGuestAccountVisible(isGuest2)),
                error -> logger.error(HomePresenter.this, error)),

        itemsRelay
            .b(itemsReloadRelay)
            .a(selectedItemRelay, (Object ignore, HomeSection section) -> section)
            .a()
            .a(
                section -> a(view -> view.openDrawerItem(section)),
                error -> logger.error(HomePresenter.this, error)),

        isGuest
            .a(isGuest3 -> isGuest3)
            .a(
                isGuest4 -> a(HomeView::showGuestLogoutDialog),
                error -> logger.error(HomePresenter.this, error)),

        isGuest
            .a(isGuest5 -> !isGuest5)
            .a(
                isGuest6 -> a(HomeView::showUserLogoutDialog),
                error -> logger.error(HomePresenter.this, error)),

        todaysEpisodesRelay
            .d(ignore -> clearRemoteCache()),

        todaysEpisodesRelay
            .c(ignore ->
                resetConsentUseCase.resetConsent()
                    .a(error -> logger.error(HomePresenter.this, error))
                    .b())
            .c(),

        todaysEpisodesRelay
            .b(ignore -> homeRepository.isSyncing())
            .b(f.a.c0.b_2.b())
            .a(f.a.v.c.a_2.a())
            .d(syncing -> a(HomeView::logOut)),

        todaysEpisodesRelay
            .c(ignore ->
                showCacheLoader.fetchShows()
                    .a(error -> logger.error(this, error))
                    .b()
                    .a(() -> logger.debug(HomePresenter.this, "Local cache cleared!")))
            .c(),

        onboardingRelay
            .b(ignore -> remoteConfig.observeGuestStatus())
            .g(isGuest7 -> isGuest7 ? 6 : 0)
            .g(sections::get)
            .d(section -> {
              // This section is sections[6] for a guest and sections[0] otherwise, so guest
              // onboarding needs at least seven SectionType values or get throws
              // IndexOutOfBoundsException. The section goes out before the reload signal because
              // the items chain pairs that signal with selectedItemRelay.
              selectedItemRelay.onNext(section);
              itemsReloadRelay.onNext(new Object());
            }),

        onboardingRelay
            .b(ignore -> remoteConfig.observeGuestStatus())
            .a(isGuest4 -> isGuest4)
            .b(ignore -> remoteConfig.deleteAccount())
            .d(__ -> {
              logger.debug(HomePresenter.this, "OnBoarding complete :D");
            }),

        loadPageRelay
            .c(page ->
                seriesNotificationsRemover.removeSeriesNotifications(page)
                    .a(error -> logger.error(HomePresenter.this, error))
                    .b())
            .c(),

        loginSuccessRelay
            .g(ignore -> userRepository.isEpisodeNotificationsWork())
            .a(notificationWork -> !notificationWork)
            .c(audioWorks ->
                episodeNotificationScheduler.schedule()
                    .a(error -> logger.error(HomePresenter.this, error))
                    .b())
            .c(),

        addToWatchlistRelay
            .c(seriesId ->
                notificationScheduler.scheduleNotifications(seriesId.intValue())
                    .a(error -> logger.error(HomePresenter.this, error))
                    .b())
            .c(),

        markUnwatchedRelay
            .c(ids ->
                showStreamer.stream(ids)
                    .a(error -> logger.error(HomePresenter.this, error))
                    .b())
            .c(),

        seriesReloadRelay
            .f(i -> observeConsentRequiredUseCase.observeConsentRequired()
                .a(error -> logger.error(HomePresenter.this, error))
                .a(q.e()))
            .a(consentRequired -> consentRequired)
            .a(
                consentRequired -> a(HomeView::openConsent),
                error -> logger.error(HomePresenter.this, error)),

        currentSection
            .a(section -> section.getType() == HomeSection.SectionType.SERIES)
            .c(k_2.m())
            .d(section -> a(HomeView::close)),

        // Non-series sections fall back to the first section while the episode list is not shown
        currentSection
            .a(section -> section.getType() != HomeSection.SectionType.SERIES)
            .e(section ->
                episodeListShownState.isEpisodeListShown()
                    .a(isShown -> !isShown)
                    .c((Boolean isShown) -> section))
            .c(k_2.m())
            .g(
                ignore -> new HomeSection(HomeSection.SectionType.values()[0],
                    titles[0])
            )
            .d(HomePresenter.this::emitSelectedItem)
    );

    // Initialize items
    a(view -> view.showDrawerItems(sections));

    // Sent only after all chains above are registered, so the refresh and onboarding chains
    // receive these first signals.
    refreshRelay.onNext(new Object());
    onboardingRelay.onNext(true);
  }

  /**
   * Runs on every todaysEpisodesRelay signal. Setting the flag to false lets the next
   * onLoginSuccess schedule episode notifications again, since the login chain schedules only when
   * isEpisodeNotificationsWork() reads false.
   */
  private void clearRemoteCache() {
    userRepository.setEpisodeNotificationsWork(false);
  }

  void onLoginSuccess() {
    loginSuccessRelay.onNext(true);
  }

  /**
   * Same order as onboarding: the section first, then the itemsRelay signal, so the paired section
   * is the new one. The fallback path passes a fresh HomeSection from values()[0] and titles[0],
   * which the constructor guarantees exist.
   */
  private void emitSelectedItem(HomeSection section) {
    selectedItemRelay.onNext(section);
    itemsRelay.onNext(new Object());
  }

  void showLoading() {
    a(view -> view.startLinkGuestAccount());
  }

  void refreshSeries() {
    refreshRelay.onNext(new Object());
  }

  /**
   * Feeds the isGuest stream. A true result opens the guest logout dialog and false opens the user
   * logout dialog.
   */
  void requestWatchlist() {
    watchlistRelay.onNext(true);
  }

  /**
   * One signal fans out to four chains: the flag reset, the consent reset, an isSyncing check that
   * ends in logOut, and the show cache fetch.
   */
  void requestTodaysEpisodes() {
    todaysEpisodesRelay.onNext(true);
  }

  void requestUpcoming() {
    itemsRelay.onNext(new Object());
  }

  void publishItem(final HomeSection section) {
    selectedItemRelay.onNext(section);
  }

  void requestRefresh() {
    refreshRequestRelay.onNext(new Object());
  }

  /**
   * Only writes the listed flag as false. No relay or view call follows.
   */
  void removeFromWatchlist(UiSeries series) {
    homeRepository.setSeriesListed(series.getSeriesId(), false);
  }

  void triggerSeriesReload() {
    seriesReloadRelay.onNext(new Object());
  }

  /**
   * Clears disposables after super.b(). a() clears them without calling super.
   */
  @Override public void b() {
    super.b();
    disposables.a();
  }

  @Override public void a() {
    disposables.a();
  }

  /**
   * Only the series id travels on, and notifications are scheduled for that id.
   */
  void addToWatchlist(UiSeries series) {
    addToWatchlistRelay.onNext(series.getSeriesId());
  }

  /**
   * page goes unchanged to removeSeriesNotifications.
   */
  void loadPage(int page) {
    loadPageRelay.onNext(page);
  }

  /**
   * Writes the listed flag as true, the reverse of removeFromWatchlist.
   */
  void markWatched(UiSeries series) {
    homeRepository.setSeriesListed(series.getSeriesId(), true);
  }

  /**
   * The series id ends up in showStreamer.stream.
   */
  void markUnwatched(UiSeries series) {
    markUnwatchedRelay.onNext(series.getSeriesId());
  }
}
