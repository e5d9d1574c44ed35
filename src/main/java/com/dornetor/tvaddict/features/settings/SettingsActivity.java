/*
 * Settings screen that builds its own dependency component from a parent component and receives a
 * presenter, a preferences object and a remote data source in protected fields. The component is
 * built in a and its type is reported by g. SettingsActivityInjector fills the fields only when
 * the component's a method is called with this activity. onCreate then hands the presenter and a
 * new SettingsViewImpl to the base a method.
 */
package com.dornetor.tvaddict.features.settings;

import android.os.Bundle;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.settings.component.DaggerSettingsComponent;
import com.dornetor.tvaddict.features.settings.component.SettingsComponent;
import com.dornetor.tvaddict.features.settings.component.SettingsModule;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import j.a.i.a_2;
import j.a.j.d_2;

public class SettingsActivity extends a_2 {

    protected SettingsPresenter presenter;
    protected AppPreferences config;
    protected RemoteDataSource service;

    /**
     * The cast requires the parent to be an AppComponent; any other type throws
     * ClassCastException. A SettingsModule is passed here, though build would create a default one
     * if none were set.
     */
    @Override protected d_2 a(j.a.j.a_2 parentComponent) {
        return DaggerSettingsComponent.builder()
                                      .appComponent((AppComponent) parentComponent)
                                      .settingsModule(new SettingsModule())
                                      .build();
    }

    @Override protected Class<? extends d_2> g() {
        return SettingsComponent.class;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        a(true);

        // presenter holds whatever the injector has set by this point; if nothing has set it, the
        // view receives null.
        SettingsViewImpl view = new SettingsViewImpl(this, presenter);
        a(presenter, view);
    }
}
