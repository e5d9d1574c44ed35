/*
 * Loads the image counts for a series and turns them into the list of poster types the view should
 * show. The view calls loadPosters with an id, which is pushed into a subject. The stream
 * subscribed in onAttach fetches that id's counts, keeps the types with a count above zero and
 * passes them to showPosterTypes. All subscriptions live in one CompositeDisposable that onDetach
 * clears.
 */
package com.dornetor.tvaddict.features.posters;

import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.tvdbv2.images.ImageCounts;
import com.dornetor.tvaddict.tvdbv2.images.ImagesSummary;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import mvp.base.Presenter;

import java.util.ArrayList;
import java.util.List;

public class PostersPresenter extends Presenter<PostersView> {

  /**
   * A PublishSubject does not replay, so ids pushed while nothing is subscribed are dropped.
   */
  private final Subject<Integer> seriesIdSubject = PublishSubject.create();
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final ImageRepository seriesApi;

  public PostersPresenter(Logger logger, ImageRepository seriesApi) {
    this.seriesApi = seriesApi;
  }

  /**
   * A failed fetch is replaced by an empty stream, so one error shows no tabs for that id but
   * keeps the subscription alive for later ids. The network call runs on the io scheduler and
   * results arrive on the main thread.
   */
  @Override
  protected void onAttach() {
    // Every requested series id loads its image counts and shows the poster types that exist
    disposables.addAll(
        seriesIdSubject
            .flatMap(seriesId -> seriesApi.getBanners(seriesId).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .map(ImagesSummary::getData)
            .map(this::availableTypes)
            .subscribe(images -> withView(view -> view.showPosterTypes(images)))
    );
    // Must run after the subscription above, because bindViews calls loadPosters straight away and
    // an id pushed earlier would be lost.
    withView(PostersView::bindViews);
  }

  @Override
  public void onDetach() {
    // clear() disposes the subscriptions but leaves the container usable, so a later onAttach can
    // add a new one.
    disposables.clear();
  }

  void loadPosters(int seriesId) {
    seriesIdSubject.onNext(seriesId);
  }

  /**
   * Order follows the checks below, not the counts. Example: fanart 0, poster 3, season 0,
   * seasonWide 2, series 1 gives [POSTER, SEASON_WIDE, SERIES]; all zero gives an empty list.
   */
  private List<ImageCounts.ImageType> availableTypes(ImageCounts counts) {
    List<ImageCounts.ImageType> availableImages = new ArrayList<>();
    if (counts.getFanartCount() > 0) {
      availableImages.add(ImageCounts.ImageType.FAN_ART);
    }
    if (counts.getPosterCount() > 0) {
      availableImages.add(ImageCounts.ImageType.POSTER);
    }
    if (counts.getSeasonCount() > 0) {
      availableImages.add(ImageCounts.ImageType.SEASON);
    }
    if (counts.getSeasonWideCount() > 0) {
      availableImages.add(ImageCounts.ImageType.SEASON_WIDE);
    }
    if (counts.getSeriesCount() > 0) {
      availableImages.add(ImageCounts.ImageType.SERIES);
    }
    return availableImages;
  }
}
