package com.dornetor.tvaddict.features.home.series;

import com.dornetor.tvaddict.features.home.series.injection.UiSeries;
import com.dornetor.tvaddict.features.home.series.injection.UiSeriesListProvider;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;

import f.a.d0.b_2;
import f.a.d0.c_2;

import j.a.a_2;

/**
 * Presenter for one series category. publishSeries and publishType feed its subjects.
 */
public class SeriesPresenter extends a_2<SeriesView> {

  private final c_2<RemoteDataSource.SeriesCategory> typeSubject = f.a.d0.a_2.n();
  private final c_2<Boolean> loadingSubject = f.a.d0.a_2.g(false);
  private final c_2<UiSeries> seriesSubject = b_2.n();
  private final f.a.w.a_2 disposables = new f.a.w.a_2();
  private final f.a.w.a_2 viewDisposables = new f.a.w.a_2();

  public SeriesPresenter(Logger errorHandler,
                         RemoteDataSource.SeriesCategory type,
                         UiSeriesListProvider feature) {

    // Pushes the starting category so typeSubject holds a value from construction on.
    typeSubject.onNext(type);
  }

  @Override
  protected void c() {
    disposables.a(
        seriesSubject.d(series -> {
          a(view -> view.showSeries(series));
        }),
        loadingSubject.a().a(loading -> loading).d(loading -> {
          a(SeriesView::hideLoading);
        })
    );
    // Loading is shown after both subscriptions are registered in disposables.
    a(SeriesView::showLoading);
  }

  void clearViewDisposables() {
    viewDisposables.a();
  }

  /**
   * Goes to seriesSubject, whose subscriber in c() calls showSeries.
   */
  void publishSeries(UiSeries uiSeries) {
    seriesSubject.onNext(uiSeries);
  }

  @Override
  public void a() {
    disposables.a();
  }

  void publishType(RemoteDataSource.SeriesCategory type) {
    typeSubject.onNext(type);
  }

  void onViewReady() {
  }

}
