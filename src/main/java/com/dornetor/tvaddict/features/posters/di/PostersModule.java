package com.dornetor.tvaddict.features.posters.di;

import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.features.posters.PostersPresenter;
import com.dornetor.tvaddict.logging.Logger;

/**
 * Creates the posters presenter from a logger and image repository; PresenterFactory calls
 * providePresenter and rejects a null result.
 */
public class PostersModule {

  PostersPresenter providePresenter(Logger logger, ImageRepository seriesService) {
    return new PostersPresenter(logger, seriesService);
  }
}
