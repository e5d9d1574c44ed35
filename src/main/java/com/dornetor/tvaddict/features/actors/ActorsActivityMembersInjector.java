/*
 * Static setters that assign each dependency straight into ActorsActivity's protected fields, with
 * no null checks. onCreate reads those fields when it builds the view container, so the values
 * only reach the container if these setters run before then.
 */
package com.dornetor.tvaddict.features.actors;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.ads.AdLoader;


public final class ActorsActivityMembersInjector {
    public static void injectPresenter(ActorsActivity instance, ActorsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectImageLoader(ActorsActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectRepository(ActorsActivity instance, AdLoader repository) {
        instance.repository = repository;
    }

    public static void injectAppComponent(ActorsActivity instance, SnackbarFactory appComponent) {
        instance.appComponent = appComponent;
    }

}
