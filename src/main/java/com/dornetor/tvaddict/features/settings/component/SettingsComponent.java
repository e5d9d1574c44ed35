/*
 * Component type for the settings screen, parameterised over SettingsActivity; it adds no members
 * of its own.
 */
package com.dornetor.tvaddict.features.settings.component;

import com.dornetor.tvaddict.features.settings.SettingsActivity;

import j.a.j.d_2;

public interface SettingsComponent extends d_2<SettingsActivity> {

}
