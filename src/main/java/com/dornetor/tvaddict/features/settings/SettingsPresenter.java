/*
 * Presenter whose c override passes showSettings to the base a method and whose a override does
 * nothing.
 */
package com.dornetor.tvaddict.features.settings;

import j.a.a_2;

public class SettingsPresenter extends a_2<SettingsView> {

    @Override protected void c() {
        a(SettingsView::showSettings);
    }

    @Override public void a() {
        // do nothing
    }

}
