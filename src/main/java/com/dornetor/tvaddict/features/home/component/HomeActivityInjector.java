/*
 * Declares no members of its own; it only fixes the type parameter of j.a.j.d_2 to HomeActivity.
 */
package com.dornetor.tvaddict.features.home.component;

import com.dornetor.tvaddict.features.home.HomeActivity;

public interface HomeActivityInjector extends j.a.j.d_2<HomeActivity> {
}
