/*
 * Shows the details screen for one series. It builds its component from the app component, reads
 * the series id and name from the launching intent's extras, and passes the presenter and a new
 * SeriesDetailsViewContainer to a(...). That container is built from those values and the injected
 * fields. createIntent writes the same two keys that onCreate reads, so launches should go through
 * it.
 */
package com.dornetor.tvaddict.features.seriesdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.core.presentation.SnackbarFactory;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.seriesdetails.injection.SeriesDetailsComponentImpl;
import com.dornetor.tvaddict.features.seriesdetails.injection.SeriesDetailsMembersInjector;
import com.dornetor.tvaddict.features.seriesdetails.injection.SeriesDetailsModule;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.ads.AdLoader;
import com.dornetor.tvaddictfree2.R;

public class SeriesDetailsActivity extends j.a.i.a_2 {

    /**
     * These fields are not assigned in this class; onCreate passes them to the view container
     * after super.onCreate returns.
     */
    protected SeriesDetailsPresenter presenter;

    protected ImageLoader imageLoader;

    protected SnackbarFactory snackbarProvider;

    protected AdLoader adRequestSource;

    protected Logger errorReporter;

    @Override protected j.a.j.d_2 a(j.a.j.a_2 component) {
        // Casts the incoming component to AppComponent, so any other component type fails with a
        // ClassCastException.
        return SeriesDetailsComponentImpl.builder()
                        .appComponent((AppComponent) component)
                        .seriesDetailsModule(new SeriesDetailsModule())
                        .build();
    }

    @Override protected Class<? extends j.a.j.d_2> g() {
        return SeriesDetailsMembersInjector.class;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no series to show, so the screen closes; the return keeps the
        // view container from being built.
        if (extras == null) {
            finish();
            return;
        }
        // A missing id falls back to -1 and a missing name to the empty string, so the container
        // always gets a non-null name.
        int seriesId = extras.getInt(SERIES_BUNDLE_KEY, -1);
        String seriesName = extras.getString(SERIES_NAME_BUNDLE_KEY);
        if (seriesName == null) {
            seriesName = "";
        }
        a(presenter, new SeriesDetailsViewContainer(this, presenter, imageLoader, seriesId, seriesName, errorReporter, adRequestSource, snackbarProvider));
    }

    private final static String SERIES_BUNDLE_KEY = "SERIES_BUNDLE_KEY";
    private static final String SERIES_NAME_BUNDLE_KEY = "SERIES_NAME_BUNDLE_KEY";


    /**
     * Puts the id and name under the keys onCreate reads; createIntent(a, 42, "Name") leads
     * onCreate to seriesId 42 and seriesName "Name".
     */
    public static Intent createIntent(Activity activity, int seriesId, String seriesName) {
        Intent intent = new Intent(activity, SeriesDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(SERIES_BUNDLE_KEY, seriesId);
        bundle.putString(SERIES_NAME_BUNDLE_KEY, seriesName);
        intent.putExtras(bundle);
        return intent;
    }
}
