package com.dornetor.tvaddict.features.home.towatch;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeasonEpisodesLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode2;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodes;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource2;
import com.dornetor.tvaddict.logging.Logger;

import f.a.d0.b_2;
import f.a.d0.c_2;

import j.a.a_2;

import java.util.List;

/**
 * Presenter for the "To Watch" screen. It turns calls from the view into emissions on its subjects
 * and routes the results back to ToWatchView.
 */
public class ToWatchPresenter extends a_2<ToWatchView> {

  private final c_2<Object> refreshSubject = b_2.n();
  private final c_2<UnwatchedEpisode2> episodeInformationSubject = b_2.n();
  private final c_2<UnwatchedEpisode2> seasonEpisodesSubject = b_2.n();
  private final c_2<UnwatchedEpisode> selectedEpisodeSubject = f.a.d0.a_2.n();
  private final c_2<UnwatchedEpisode2> episodeDetailsSubject = b_2.n();
  private final c_2<Object> seasonLoadedSubject = b_2.n();
  private final AdSource adSource;
  private final EpisodeInformationLoader episodeInformationLoader;
  private final SeasonEpisodesLoader seasonEpisodesLoader;
  private final UnwatchedEpisodesSource2 unwatchedSource;
  private final UnwatchedEpisodesLoader unwatchedEpisodesLoader;
  private final EpisodeListShownState episodeListShownState;
  private final Logger logger;
  /**
   * Holds the six chains built in c(). a() on this presenter calls viewSubscriptions.a() together
   * with loadSubscriptions.a().
   */
  private final f.a.w.a_2 viewSubscriptions = new f.a.w.a_2();
  /**
   * Holds only the chains added by selectEpisode. They are kept apart so handleNoEpisodes can call
   * a() on them without touching the chains built in c().
   */
  private final f.a.w.a_2 loadSubscriptions = new f.a.w.a_2();

  public ToWatchPresenter(Logger logger, AdSource adSource,
      EpisodeInformationLoader episodeInformationLoader,
      SeasonEpisodesLoader seasonEpisodesLoader,
      UnwatchedEpisodesSource2 unwatchedSource,
      UnwatchedEpisodesLoader unwatchedEpisodesLoader,
      EpisodeListShownState episodeListShownState) {
    this.logger = logger;
    this.adSource = adSource;
    this.episodeInformationLoader = episodeInformationLoader;
    this.seasonEpisodesLoader = seasonEpisodesLoader;
    this.unwatchedSource = unwatchedSource;
    this.unwatchedEpisodesLoader = unwatchedEpisodesLoader;
    this.episodeListShownState = episodeListShownState;
  }

  /**
   * Builds every chain from the subjects to the view and the loaders, registers them in
   * viewSubscriptions, then asks the view to set itself up.
   */
  @Override
  protected void c() {
    // Built once per c() call. Every refresh maps to this same instance through
    // ProvideSelfFunction, rather than requesting a new one.
    f.a.k_2 adObservable = adSource
        .getAdInformation(AdSource.AdFormat.INTERSTITIAL)
        .c(f.a.k_2.l());
    // This chain and episodesSubscription both listen to refreshSubject, so a single refresh()
    // drives both the ad and the episode list.
    f.a.w.b_2 refreshSubscription = refreshSubject
        .b(new ProvideSelfFunction(adObservable))
        .d(new f.a.x.f_2<AdInformation>() {
          @Override
          public void accept(final AdInformation adInformation) throws Exception {
            a(new f.a.x.f_2<ToWatchView>() {
              @Override
              public void accept(final ToWatchView view) throws Exception {
                view.showAd(adInformation);
              }
            });
          }
        });
    // Each refresh emission starts a new getUnwatchedEpisodes() request. The list it yields goes
    // to showUnwatchedEpisodes unchanged.
    f.a.w.b_2 episodesSubscription = refreshSubject
        .j(new f.a.x.g_2<Object, f.a.k_2<List<UnwatchedEpisode>>>() {
          @Override
          public f.a.k_2<List<UnwatchedEpisode>> apply(final Object oj) throws Exception {
            return unwatchedSource.getUnwatchedEpisodes()
                .c(new f.a.x.f_2<f.a.w.b_2>() {
                  @Override
                  public void accept(final f.a.w.b_2 disposable) throws Exception {
                    a(new f.a.x.f_2<ToWatchView>() {
                      @Override
                      public void accept(final ToWatchView view) throws Exception {
                        view.setLoading(false);
                      }
                    });
                  }
                })
                .b(new f.a.x.f_2<List<UnwatchedEpisode>>() {
                  @Override
                  public void accept(final List<UnwatchedEpisode> unwatchedEpisodes)
                      throws Exception {
                    a(new f.a.x.f_2<ToWatchView>() {
                      @Override
                      public void accept(final ToWatchView view) throws Exception {
                        view.setLoading(true);
                      }
                    });
                  }
                })
                .a(new f.a.x.f_2<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) throws Exception {
                    a(new f.a.x.f_2<ToWatchView>() {
                      @Override
                      public void accept(final ToWatchView view) throws Exception {
                        view.setLoading(true);
                      }
                    });
                  }
                })
                .a(new f.a.x.f_2<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) throws Exception {
                    logger.error(ToWatchPresenter.this, throwable);
                  }
                })
                .c(f.a.k_2.m())
                .a(new f.a.x.a_2() {
                  @Override
                  public void run() throws Exception {
                    a(new f.a.x.f_2<ToWatchView>() {
                      @Override
                      public void accept(final ToWatchView view) throws Exception {
                        view.setLoading(true);
                      }
                    });
                  }
                });
          }
        })
        .a(new f.a.x.f_2<List<UnwatchedEpisode>>() {
          @Override
          public void accept(final List<UnwatchedEpisode> unwatchedEpisodes) throws Exception {
            a(new f.a.x.f_2<ToWatchView>() {
              @Override
              public void accept(final ToWatchView view) throws Exception {
                view.showUnwatchedEpisodes(unwatchedEpisodes);
              }
            });
          }
        }, new f.a.x.f_2<Throwable>() {
          @Override
          public void accept(final Throwable throwable) throws Exception {
            logger.error(ToWatchPresenter.this, throwable);
          }
        });
    f.a.w.b_2 showEpisodeSubscription = episodeDetailsSubject
        .a(new f.a.x.f_2<Throwable>() {
          @Override
          public void accept(final Throwable throwable) throws Exception {
            logger.error(ToWatchPresenter.this, throwable);
          }
        })
        .c(f.a.k_2.m())
        .a(new f.a.x.f_2<UnwatchedEpisode2>() {
          @Override
          public void accept(final UnwatchedEpisode2 episode) throws Exception {
            a(new f.a.x.f_2<ToWatchView>() {
              @Override
              public void accept(final ToWatchView view) throws Exception {
                view.showEpisode(episode);
              }
            });
          }
        }, new f.a.x.f_2<Throwable>() {
          @Override
          public void accept(final Throwable throwable) throws Exception {
            logger.error(ToWatchPresenter.this, throwable);
          }
        });
    // Failures are logged per request. Nothing from this load is sent to the view.
    f.a.w.b_2 loadEpisodeInformationSubscription = episodeInformationSubject
        .c(new f.a.x.g_2<UnwatchedEpisode2, f.a.b_2>() {
          @Override
          public f.a.b_2 apply(final UnwatchedEpisode2 selectedEpisode) throws Exception {
            return episodeInformationLoader.loadEpisodeInformation(
                selectedEpisode.getSeriesId(),
                selectedEpisode.getEpisodeId())
                .a(new f.a.x.f_2<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) throws Exception {
                    logger.error(ToWatchPresenter.this, throwable);
                  }
                })
                .b();
          }
        })
        .c();
    // Same shape as the episode information chain, but keyed on season and episode numbers.
    f.a.w.b_2 loadSeasonEpisodesSubscription = seasonEpisodesSubject
        .c(new f.a.x.g_2<UnwatchedEpisode2, f.a.b_2>() {
          @Override
          public f.a.b_2 apply(final UnwatchedEpisode2 selectedEpisode) {
            // The argument order is season, episode, series. Keep it in step with
            // loadEpisodesForSeason when editing either side.
            return seasonEpisodesLoader.loadEpisodesForSeason(
                selectedEpisode.getSeasonNum(),
                selectedEpisode.getEpisodeNum(),
                selectedEpisode.getSeriesId())
                .a(new f.a.x.f_2<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) {
                    logger.error(ToWatchPresenter.this, throwable);
                  }
                })
                .b();
          }
        })
        .c();
    // Triggers view.refreshEpisodes once per loadSeasonEpisodes call. The emitted value itself is
    // never read.
    f.a.w.b_2 refreshEpisodesSubscription = seasonLoadedSubject
        .a(new f.a.x.f_2<Throwable>() {
          @Override
          public void accept(final Throwable throwable) {
            logger.error(ToWatchPresenter.this, throwable);
          }
        })
        .c(f.a.k_2.l())
        .d(new f.a.x.f_2<Object>() {
          @Override
          public void accept(final Object o) {
            a(new f.a.x.f_2<ToWatchView>() {
              @Override
              public void accept(final ToWatchView view) throws Exception {
                view.refreshEpisodes();
              }
            });
          }
        });

    // Every chain built above must be listed here. One left out would not be reached by a() on
    // this presenter.
    viewSubscriptions.a(refreshSubscription,
        episodesSubscription,
        showEpisodeSubscription,
        loadEpisodeInformationSubscription,
        loadSeasonEpisodesSubscription,
        refreshEpisodesSubscription);
    // Requested only after all chains are wired, so calls made from setupViews find every chain
    // already subscribed.
    a(new f.a.x.f_2<ToWatchView>() {
      @Override
      public void accept(final ToWatchView view) throws Exception {
        view.setupViews();
      }
    });
  }

  /**
   * The emitted value is never read downstream.
   */
  void refresh() {
    refreshSubject.onNext(true);
  }

  /**
   * Requests the season load and then signals refreshEpisodes at once. The view refresh does not
   * wait for the load to finish.
   */
  void loadSeasonEpisodes(UnwatchedEpisode2 unwatchedEpisode) {
    seasonEpisodesSubject.onNext(unwatchedEpisode);
    seasonLoadedSubject.onNext(true);
  }

  void onNoEpisodes() {
    handleNoEpisodes();
  }

  void loadEpisodeInformation(UnwatchedEpisode2 unwatchedEpisode) {
    episodeInformationSubject.onNext(unwatchedEpisode);
  }

  void onEpisodeClicked(UnwatchedEpisode2 unwatchedEpisode) {
    episodeDetailsSubject.onNext(unwatchedEpisode);
  }

  /**
   * Only clears the shared flag. The view is not told anything here.
   */
  void hideEpisodeList() {
    episodeListShownState.setEpisodeListShown(false);
  }

  /**
   * A new chain is added to loadSubscriptions on every call. It stays until handleNoEpisodes or
   * a() runs loadSubscriptions.a().
   */
  void selectEpisode(UnwatchedEpisode unwatchedEpisode) {
    loadSubscriptions.b(
        selectedEpisodeSubject
            .j(new f.a.x.g_2<UnwatchedEpisode, f.a.k_2<UnwatchedEpisodes>>() {
              @Override
              public f.a.k_2<UnwatchedEpisodes> apply(final UnwatchedEpisode selectedEpisode) {
                return unwatchedEpisodesLoader.loadUnwatchedEpisodes(
                    selectedEpisode.getId(),
                    selectedEpisode.getSeriesName())
                    .a(new f.a.x.f_2<Throwable>() {
                      @Override
                      public void accept(final Throwable throwable) throws Exception {
                        logger.error(ToWatchPresenter.this, throwable);
                      }
                    })
                    .c(f.a.k_2.m());
              }
            })
            .a(new f.a.x.f_2<UnwatchedEpisodes>() {
              @Override
              public void accept(final UnwatchedEpisodes unwatchedEpisodes) {
                handleSeriesLoaded(unwatchedEpisodes);
              }
            }, new f.a.x.f_2<Throwable>() {
              @Override
              public void accept(final Throwable throwable) {
                logger.error(ToWatchPresenter.this, throwable);
              }
            })
    );
    // Emitted after the chain above exists, so this episode reaches it.
    selectedEpisodeSubject.onNext(unwatchedEpisode);
  }

  /**
   * Ends the per-selection chains first, then shows the empty state.
   */
  private void handleNoEpisodes() {
    loadSubscriptions.a();
    a(new f.a.x.f_2<ToWatchView>() {
      @Override
      public void accept(final ToWatchView view) {
        view.showEmptyState();
      }
    });
  }

  /**
   * The series episodes are shown and the flag is set before the empty check. For an empty series,
   * showEmptyState is therefore drawn last.
   */
  private void handleSeriesLoaded(final UnwatchedEpisodes unwatchedEpisodes) {
    a(new f.a.x.f_2<ToWatchView>() {
      @Override
      public void accept(final ToWatchView view) {
        view.showSeriesEpisodes(unwatchedEpisodes);
      }
    });
    // Set to true even when the list turns out to be empty.
    episodeListShownState.setEpisodeListShown(true);
    if (unwatchedEpisodes.getUnwatchedEpisodes().isEmpty()) {
      handleNoEpisodes();
    }
  }

  /**
   * Clears the view first, while the chains in both containers still exist.
   */
  @Override
  public void a() {
    a(new f.a.x.f_2<ToWatchView>() {
      @Override
      public void accept(final ToWatchView view) throws Exception {
        view.clearViews();
      }
    });
    loadSubscriptions.a();
    viewSubscriptions.a();
  }
}
