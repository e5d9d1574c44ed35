/*
 * Implements showSettings by putting a QuietHoursSettingsFragment into the window content, through
 * the fragment manager of the object D returns.
 */
package com.dornetor.tvaddict.features.settings;

import j.a.g_2;
import j.a.i.a_2;

class SettingsViewImpl extends g_2<SettingsPresenter> implements SettingsView {

    SettingsViewImpl(a_2 activity, SettingsPresenter presenter) {
        super(activity, presenter);
    }

    @Override public void showSettings() {
        // Each call creates a new fragment and replaces whatever is in android.R.id.content, so
        // repeated calls do not stack fragments.
        D().getFragmentManager()
           .beginTransaction()
           .replace(android.R.id.content, new QuietHoursSettingsFragment())
           .commit();
    }
}
