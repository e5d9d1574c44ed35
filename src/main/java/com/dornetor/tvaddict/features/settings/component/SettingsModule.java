/*
 * Supplies the settings presenter; each call to providePresenter returns a new SettingsPresenter
 * that has no dependencies.
 */
package com.dornetor.tvaddict.features.settings.component;

import com.dornetor.tvaddict.features.settings.SettingsPresenter;

public class SettingsModule {

    SettingsPresenter providePresenter() {
        return new SettingsPresenter();
    }
}
