/*
 * Function object whose apply passes its captured HomeSection and the incoming Boolean to
 * HomePresenter.access$1400, then returns that same section unchanged; a non-Boolean input throws
 * ClassCastException.
 */
package com.dornetor.tvaddict.features.home;

import com.dornetor.tvaddict.features.home.model.HomeSection;

import f.a.x.g_2;

public final class DrawerLoginStateFunction implements g_2 {
    private final HomeSection section;

    public DrawerLoginStateFunction(HomeSection section) {
        this.section = section;
    }

    public final Object apply(Object obj) throws Exception {
        HomeSection section = this.section;
        HomePresenter.access$1400(section, (Boolean) obj);
        return section;
    }
}
