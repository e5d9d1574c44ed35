/*
 * Drives the to-watch screen by turning view calls into emissions on private subjects, and
 * reacting to them with Rx chains that push results to the view. c() must run first: it subscribes
 * the refresh, episode-detail, episode-information, season-load and season-loaded chains into
 * viewSubscriptions, then calls setupViews. Emissions made before c() are lost, since a
 * PublishSubject keeps nothing. selectEpisode builds a separate per-selection chain in
 * loadSubscriptions, and a() clears the view before disposing both groups. Every view update goes
 * through the private a(Consumer) wrapper.
 */
package com.dornetor.tvaddict.features.home.towatch;

import com.dornetor.tvaddict.ads.AdInformation;
import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.di.EpisodeInformationLoader;
import com.dornetor.tvaddict.di.EpisodeListShownState;
import com.dornetor.tvaddict.di.SeasonEpisodesLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisode;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodes;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoader;
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesSource2;
import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import j.a.a_2;

import java.util.List;

public class ToWatchPresenter extends a_2<ToWatchView> {

  /**
   * Both the ad chain and the episodes chain subscribe to this, so one refresh starts both loads.
   */
  private final Subject<Object> refreshSubject = PublishSubject.create();
  private final Subject<UnwatchedEpisode> episodeInformationSubject = PublishSubject.create();
  private final Subject<UnwatchedEpisode> seasonEpisodesSubject = PublishSubject.create();
  /**
   * Fed only by selectEpisode and read only by the chain that selectEpisode stores in
   * loadSubscriptions.
   */
  private final Subject<UnwatchedEpisode> selectedEpisodeSubject = PublishSubject.create();
  private final Subject<UnwatchedEpisode> episodeDetailsSubject = PublishSubject.create();
  /**
   * Emits true after each season load ends, whether the load succeeded or failed.
   */
  private final Subject<Object> seasonLoadedSubject = PublishSubject.create();
  private final AdSource adSource;
  private final EpisodeInformationLoader episodeInformationLoader;
  private final SeasonEpisodesLoader seasonEpisodesLoader;
  private final UnwatchedEpisodesSource2 unwatchedSource;
  private final UnwatchedEpisodesLoader unwatchedEpisodesLoader;
  private final EpisodeListShownState episodeListShownState;
  private final Logger logger;
  /**
   * Holds the six long-lived chains built in c().
   */
  private final CompositeDisposable viewSubscriptions = new CompositeDisposable();
  /**
   * Holds at most one chain at a time: the one built by the latest selectEpisode call.
   */
  private final CompositeDisposable loadSubscriptions = new CompositeDisposable();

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

  @Override
  protected void c() {
    // A failing ad request becomes an empty stream, so no ad error reaches the subscriber below,
    // which has no error handler.
    Observable adObservable = adSource
        .getAdInformation(AdSource.AdFormat.INTERSTITIAL)
        .onErrorResumeNext(Observable.empty());
    // Each refresh subscribes again to the same ad observable through ProvideSelfFunction. flatMap
    // keeps earlier ad requests running, so overlapping refreshes can each show an ad.
    Disposable refreshSubscription = refreshSubject
        .flatMap(new ProvideSelfFunction(adObservable))
        .subscribe(new Consumer<AdInformation>() {
          @Override
          public void accept(final AdInformation adInformation) throws Exception {
            a(new Consumer<ToWatchView>() {
              @Override
              public void accept(final ToWatchView view) throws Exception {
                view.showAd(adInformation);
              }
            });
          }
        });
    // switchMap disposes the previous refresh's load when a new refresh arrives, so only the
    // newest load updates the list. A failed load is logged and replaced by Observable.never(), so
    // the error never reaches this outer chain, which keeps serving later refreshes. The
    // doOnComplete placed after that runs only when the source completes without error.
    Disposable episodesSubscription = refreshSubject
        .switchMap(new Function<Object, Observable<List<UnwatchedEpisode>>>() {
          @Override
          public Observable<List<UnwatchedEpisode>> apply(final Object oj) throws Exception {
            // Each load calls setLoading(false) when it is subscribed, and setLoading(true) on
            // every list, on an error and on completion. The two doOnError handlers run in order:
            // first the view update, then the log.
            return unwatchedSource.getUnwatchedEpisodes()
                .doOnSubscribe(new Consumer<Disposable>() {
                  @Override
                  public void accept(final Disposable disposable) throws Exception {
                    a(new Consumer<ToWatchView>() {
                      @Override
                      public void accept(final ToWatchView view) throws Exception {
                        view.setLoading(false);
                      }
                    });
                  }
                })
                .doOnNext(new Consumer<List<UnwatchedEpisode>>() {
                  @Override
                  public void accept(final List<UnwatchedEpisode> unwatchedEpisodes)
                      throws Exception {
                    a(new Consumer<ToWatchView>() {
                      @Override
                      public void accept(final ToWatchView view) throws Exception {
                        view.setLoading(true);
                      }
                    });
                  }
                })
                .doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) throws Exception {
                    a(new Consumer<ToWatchView>() {
                      @Override
                      public void accept(final ToWatchView view) throws Exception {
                        view.setLoading(true);
                      }
                    });
                  }
                })
                .doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) throws Exception {
                    logger.error(ToWatchPresenter.this, throwable);
                  }
                })
                .onErrorResumeNext(Observable.never())
                .doOnComplete(new Action() {
                  @Override
                  public void run() throws Exception {
                    a(new Consumer<ToWatchView>() {
                      @Override
                      public void accept(final ToWatchView view) throws Exception {
                        view.setLoading(true);
                      }
                    });
                  }
                });
          }
        })
        .subscribe(new Consumer<List<UnwatchedEpisode>>() {
          @Override
          public void accept(final List<UnwatchedEpisode> unwatchedEpisodes) throws Exception {
            a(new Consumer<ToWatchView>() {
              @Override
              public void accept(final ToWatchView view) throws Exception {
                view.showUnwatchedEpisodes(unwatchedEpisodes);
              }
            });
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(final Throwable throwable) throws Exception {
            logger.error(ToWatchPresenter.this, throwable);
          }
        });
    // Each clicked episode goes straight to view.showEpisode; nothing is loaded on this path.
    Disposable showEpisodeSubscription = episodeDetailsSubject
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(final Throwable throwable) throws Exception {
            logger.error(ToWatchPresenter.this, throwable);
          }
        })
        .onErrorResumeNext(Observable.never())
        .subscribe(new Consumer<UnwatchedEpisode>() {
          @Override
          public void accept(final UnwatchedEpisode episode) throws Exception {
            a(new Consumer<ToWatchView>() {
              @Override
              public void accept(final ToWatchView view) throws Exception {
                view.showEpisode(episode);
              }
            });
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(final Throwable throwable) throws Exception {
            logger.error(ToWatchPresenter.this, throwable);
          }
        });
    // flatMapCompletable runs one load per request, several at once if requests overlap. A failing
    // load is logged and turned into completion, so it does not end the chain for later requests.
    Disposable loadEpisodeInformationSubscription = episodeInformationSubject
        .flatMapCompletable(new Function<UnwatchedEpisode, Completable>() {
          @Override
          public Completable apply(final UnwatchedEpisode selectedEpisode) throws Exception {
            return episodeInformationLoader.loadEpisodeInformation(
                selectedEpisode.getSeriesId(),
                selectedEpisode.getId())
                .doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) throws Exception {
                    logger.error(ToWatchPresenter.this, throwable);
                  }
                })
                .onErrorComplete();
          }
        })
        .subscribe();
    // onErrorComplete comes before doOnComplete, so seasonLoadedSubject fires after every load,
    // successful or failed, and the view refreshes its episodes either way.
    Disposable loadSeasonEpisodesSubscription = seasonEpisodesSubject
        .flatMapCompletable(new Function<UnwatchedEpisode, Completable>() {
          @Override
          public Completable apply(final UnwatchedEpisode selectedEpisode) {
            return seasonEpisodesLoader.loadEpisodesForSeason(
                selectedEpisode.getSeasonNum(),
                selectedEpisode.getEpisodeNum(),
                selectedEpisode.getSeriesId())
                .doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) {
                    logger.error(ToWatchPresenter.this, throwable);
                  }
                })
                .onErrorComplete()
                .doOnComplete(new Action() {
                  @Override
                  public void run() {
                    seasonLoadedSubject.onNext(true);
                  }
                });
          }
        })
        .subscribe();
    // Turns each finished season load into view.refreshEpisodes; the emitted value itself is
    // ignored.
    Disposable refreshEpisodesSubscription = seasonLoadedSubject
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(final Throwable throwable) {
            logger.error(ToWatchPresenter.this, throwable);
          }
        })
        .onErrorResumeNext(Observable.empty())
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(final Object o) {
            a(new Consumer<ToWatchView>() {
              @Override
              public void accept(final ToWatchView view) throws Exception {
                view.refreshEpisodes();
              }
            });
          }
        });

    // Disposing this group in a() stops all six chains. c() subscribes them anew every time it
    // runs, so each c() call must be paired with a(), or every subject gains a second copy of its
    // chain.
    viewSubscriptions.addAll(refreshSubscription,
        episodesSubscription,
        showEpisodeSubscription,
        loadEpisodeInformationSubscription,
        loadSeasonEpisodesSubscription,
        refreshEpisodesSubscription);
    // Comes last, after every chain is subscribed, so calls made back into the presenter during
    // setup are not dropped by the PublishSubjects.
    a(new Consumer<ToWatchView>() {
      @Override
      public void accept(final ToWatchView view) throws Exception {
        view.setupViews();
      }
    });
  }

  /**
   * The emitted value is ignored; only the emission itself matters to the two chains listening.
   */
  void refresh() {
    refreshSubject.onNext(true);
  }

  /**
   * Requests the season load. refreshEpisodes is signalled once the load has finished.
   */
  void loadSeasonEpisodes(UnwatchedEpisode unwatchedEpisode) {
    seasonEpisodesSubject.onNext(unwatchedEpisode);
  }

  void onNoEpisodes() {
    handleNoEpisodes();
  }

  void loadEpisodeInformation(UnwatchedEpisode unwatchedEpisode) {
    episodeInformationSubject.onNext(unwatchedEpisode);
  }

  void onEpisodeClicked(UnwatchedEpisode unwatchedEpisode) {
    episodeDetailsSubject.onNext(unwatchedEpisode);
  }

  /**
   * Only clears the flag; handleSeriesLoaded sets it back to true.
   */
  void hideEpisodeList() {
    episodeListShownState.setEpisodeListShown(false);
  }

  /**
   * Each call replaces the chain in loadSubscriptions with a new one. It stays until handleNoEpisodes
   * or a() runs loadSubscriptions.a().
   */
  void selectEpisode(UnwatchedEpisode unwatchedEpisode) {
    // Disposes the previous selection's chain first. Without this, every earlier chain would still
    // listen on selectedEpisodeSubject and would load this episode too.
    loadSubscriptions.clear();
    // switchMap drops the loader stream of an earlier emission when a new one arrives. A failing
    // load is logged and replaced by Observable.never(), so the subscriber's error handler sees
    // only errors raised outside that inner stream.
    loadSubscriptions.add(
        selectedEpisodeSubject
            .switchMap(new Function<UnwatchedEpisode, Observable<UnwatchedEpisodes>>() {
              @Override
              public Observable<UnwatchedEpisodes> apply(final UnwatchedEpisode selectedEpisode) {
                return unwatchedEpisodesLoader.loadUnwatchedEpisodes(
                    selectedEpisode.getId(),
                    selectedEpisode.getSeriesName())
                    .doOnError(new Consumer<Throwable>() {
                      @Override
                      public void accept(final Throwable throwable) throws Exception {
                        logger.error(ToWatchPresenter.this, throwable);
                      }
                    })
                    .onErrorResumeNext(Observable.never());
              }
            })
            .subscribe(new Consumer<UnwatchedEpisodes>() {
              @Override
              public void accept(final UnwatchedEpisodes unwatchedEpisodes) {
                handleSeriesLoaded(unwatchedEpisodes);
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(final Throwable throwable) {
                logger.error(ToWatchPresenter.this, throwable);
              }
            })
    );
    // Must come after the subscription above: a PublishSubject delivers only to current
    // subscribers, so emitting first would lose the episode.
    selectedEpisodeSubject.onNext(unwatchedEpisode);
  }

  private void handleNoEpisodes() {
    // Disposes the per-selection chain, so further updates from its loader are no longer shown.
    loadSubscriptions.clear();
    a(new Consumer<ToWatchView>() {
      @Override
      public void accept(final ToWatchView view) {
        view.showEmptyState();
      }
    });
  }

  /**
   * Shows the series' episodes and marks the list as shown before checking for emptiness. With an
   * empty list the view gets showSeriesEpisodes and then showEmptyState, and the chain that
   * delivered the result is disposed from inside its own callback.
   */
  private void handleSeriesLoaded(final UnwatchedEpisodes unwatchedEpisodes) {
    a(new Consumer<ToWatchView>() {
      @Override
      public void accept(final ToWatchView view) {
        view.showSeriesEpisodes(unwatchedEpisodes);
      }
    });
    episodeListShownState.setEpisodeListShown(true);
    if (unwatchedEpisodes.getUnwatchedEpisodes().isEmpty()) {
      handleNoEpisodes();
    }
  }

  @Override
  public void a() {
    a(new Consumer<ToWatchView>() {
      @Override
      public void accept(final ToWatchView view) throws Exception {
        view.clearViews();
      }
    });
    loadSubscriptions.clear();
    viewSubscriptions.clear();
  }

  /**
   * The section is bound: refresh() loads the ad and the series.
   */
  void e() {
    refresh();
  }

  /**
   * The episode sheet is hidden: hideEpisodeList() clears the shared flag.
   */
  void f() {
    hideEpisodeList();
  }

  /**
   * Back pressed or dim background tapped while the episode sheet shows: onNoEpisodes() ends the
   * per-selection chains and has the view show its empty state, which hides the sheet.
   */
  void g() {
    onNoEpisodes();
  }

  /**
   * Runs an Rx consumer on the view while one is attached; what it throws is rethrown unchecked.
   */
  private void a(final Consumer<ToWatchView> action) {
    // Exceptions.propagate rethrows RuntimeExceptions and Errors unchanged and wraps any other
    // exception in a RuntimeException.
    super.a(view -> {
      try {
        action.accept(view);
      } catch (Exception e) {
        throw Exceptions.propagate(e);
      }
    });
  }
}
