/*
 * Shared stateless instance whose a method passes the first argument and the HomeSection second
 * argument to HomePresenter.access$2200, then returns that section.
 */
package com.dornetor.tvaddict.features.home;

import com.dornetor.tvaddict.features.home.model.HomeSection;

import f.a.x.c_2;

public final class ModelPassthroughFunction implements c_2 {
    public static final ModelPassthroughFunction INSTANCE = new ModelPassthroughFunction();

    private ModelPassthroughFunction() {}

    @Override
    public final Object a(Object obj, Object obj2) throws Exception {
        HomeSection section = (HomeSection) obj2;
        HomePresenter.access$2200(obj, section);
        return section;
    }
}
