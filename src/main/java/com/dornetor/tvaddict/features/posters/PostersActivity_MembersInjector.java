/*
 * Writes the presenter into the activity's field; PostersComponentImpl calls it during inject.
 */
package com.dornetor.tvaddict.features.posters;


public final class PostersActivity_MembersInjector {

  public static void injectPresenter(PostersActivity instance, PostersPresenter presenter) {
    instance.presenter = presenter;
  }
}
