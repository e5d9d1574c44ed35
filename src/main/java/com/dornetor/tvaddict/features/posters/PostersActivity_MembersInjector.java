package com.dornetor.tvaddict.features.posters;

import dagger.MembersInjector;

public final class PostersActivity_MembersInjector implements MembersInjector<PostersActivity> {

  /**
   * Writes the protected field directly, which works because the injector lives in the same
   * package.
   */
  public static void injectPresenter(PostersActivity instance, PostersPresenter presenter) {
    instance.presenter = presenter;
  }
}
