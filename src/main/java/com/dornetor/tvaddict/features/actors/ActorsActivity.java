/*
 * Screen listing the cast of one series. newIntent packs the series id and name into extras, and
 * onCreate reads them back, builds an ActorsViewContainer from them and the injected presenter,
 * image loader, ad loader and snackbar factory, then passes presenter and container to the base
 * class's a(...). The a(appComponent) override builds the actors component from an AppComponent
 * and a fresh ActorsModule, and g() reports ActorsComponentImpl as its class.
 */
package com.dornetor.tvaddict.features.actors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddict.features.actors.di.ActorsComponentImpl;
import com.dornetor.tvaddict.features.actors.di.ActorsModule;
import com.dornetor.tvaddict.features.actors.di.DaggerActorsComponent;
import com.dornetor.tvaddictfree2.R;

import j.a.j.d_2;

public class ActorsActivity extends j.a.i.a_2 {
    protected ActorsPresenter presenter;
    protected ImageLoader imageLoader;
    protected AdLoader repository;
    protected SnackbarFactory appComponent;

    @Override protected d_2 a(j.a.j.a_2 appComponent) {
        // The cast throws ClassCastException if the base class passes anything other than an
        // AppComponent.
        return DaggerActorsComponent.builder()
                .appComponent((AppComponent) appComponent)
                .actorsModule(new ActorsModule())
                .build();
    }

    @Override protected Class<? extends d_2> g() {
        return ActorsComponentImpl.class;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actors);

        // getExtras() is null for an intent built without extras, and a missing SERIES_ID reads as
        // 0 and a missing SERIES_NAME as null.
        final int seriesId = getIntent().getExtras().getInt(SERIES_ID);
        String seriesName = getIntent().getExtras().getString(SERIES_NAME);
        // The four injected fields are read here; if injection has not run by this point, the
        // container receives null for them.
        ActorsViewContainer container = new ActorsViewContainer(this, presenter, imageLoader, seriesId,
                seriesName, repository, appComponent);
        a(presenter, container);
    }

    //--------Intent Factory---------//
    private static final String SERIES_ID = "SERIES_ID";
    /**
     * newIntent writes under these keys and onCreate reads under them, so both sides must keep
     * using the same constants.
     */
    private static final String SERIES_NAME = "SERIES_NAME";

    /**
     * Both values go into one Bundle, so onCreate can read them through a single getExtras() call.
     */
    public static Intent newIntent(Activity activity, int seriesId, String seriesName) {
        Intent intent = new Intent(activity, ActorsActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(SERIES_ID, seriesId);
        extras.putString(SERIES_NAME, seriesName);
        intent.putExtras(extras);
        return intent;
    }
}
