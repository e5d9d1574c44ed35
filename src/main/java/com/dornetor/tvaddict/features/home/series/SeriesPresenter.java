/*
 * Drives a SeriesView: it loads the list items for a category, turns each into a UiSeries and
 * hands the list over, while single series arrive separately through publishSeries. Category
 * changes flow through typeSubject. onViewReady puts its switchMap subscription in
 * viewDisposables, which only clearViewDisposables empties. c keeps the view-facing subscriptions
 * in disposables, which a clears. loadingSubject links the two paths, since a loaded list sets it
 * true.
 */
package com.dornetor.tvaddict.features.home.series;

import com.dornetor.tvaddict.features.home.series.injection.UiSeries;
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListItem;
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import j.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class SeriesPresenter extends a_2<SeriesView> {

  /**
   * A BehaviorSubject keeps the latest category, so the constructor's value still reaches
   * onViewReady although it is published before any subscriber exists.
   */
  private final Subject<RemoteDataSource.SeriesCategory> typeSubject = BehaviorSubject.create();
  private final Subject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);
  /**
   * A PublishSubject keeps nothing, so a series published while no subscription from c is live is
   * dropped.
   */
  private final Subject<UiSeries> seriesSubject = PublishSubject.create();
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final CompositeDisposable viewDisposables = new CompositeDisposable();
  private final Logger errorHandler;
  private final UiSeriesListProvider feature;

  public SeriesPresenter(Logger errorHandler,
                         RemoteDataSource.SeriesCategory type,
                         UiSeriesListProvider feature) {
    this.errorHandler = errorHandler;
    this.feature = feature;

    typeSubject.onNext(type);
  }

  @Override
  protected void c() {
    disposables.addAll(
        seriesSubject.subscribe(series -> {
          a(view -> view.showSeries(series));
        }),
        loadingSubject.distinctUntilChanged().filter(loading -> loading).subscribe(loading -> {
          a(SeriesView::hideLoading);
        })
    );
    a(SeriesView::showLoading);
  }

  void clearViewDisposables() {
    viewDisposables.clear();
  }

  void publishSeries(UiSeries uiSeries) {
    seriesSubject.onNext(uiSeries);
  }

  /** The loaded state goes with the view, so a view attached later shows loading until its list comes. */
  @Override
  public void a() {
    disposables.clear();
    loadingSubject.onNext(false);
  }

  void publishType(RemoteDataSource.SeriesCategory type) {
    typeSubject.onNext(type);
  }

  /**
   * Loads the series of the current category, again whenever another is published, and hands
   * them to the view; the first list hides the loading image.
   */
  void onViewReady() {
    // switchMap drops the previous category's stream when a new one is published, so only the
    // newest category's lists reach the view. An error is logged and ends this subscription, and
    // no more lists come until onViewReady runs again.
    viewDisposables.add(typeSubject.switchMap(feature::getSeries).subscribe(items -> {
      List<UiSeries> series = new ArrayList<>();
      for (UiSeriesListItem item : items) {
        series.add(UiSeries.of(item));
      }
      loadingSubject.onNext(true);
      a(view -> view.showSeriesList(series));
    }, e -> errorHandler.error(this, e)));
  }

}
