/*
 * Static setters that write a presenter, a preferences object and a remote data source into the
 * protected fields of a SettingsActivity. They let the component in another package fill those
 * fields. Each setter overwrites its field with whatever it is given, null included.
 */
package com.dornetor.tvaddict.features.settings;

import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

public final class SettingsActivityInjector {

    public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectConfig(SettingsActivity instance, AppPreferences config) {
        instance.config = config;
    }

    public static void injectService(SettingsActivity instance, RemoteDataSource service) {
        instance.service = service;
    }
}
