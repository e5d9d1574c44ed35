/*
 * View contract for the settings screen with one call, showSettings, which SettingsViewImpl
 * implements.
 */
package com.dornetor.tvaddict.features.settings;

import j.a.b_2;

public interface SettingsView extends b_2 {

    void showSettings();
}
