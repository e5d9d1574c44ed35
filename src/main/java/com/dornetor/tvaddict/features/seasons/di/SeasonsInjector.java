/*
 * Returned by SeasonsComponentImpl.Builder.build(), hiding the implementing class from callers.
 */
package com.dornetor.tvaddict.features.seasons.di;

import com.dornetor.tvaddict.features.seasons.SeasonsActivity;

public interface SeasonsInjector extends j.a.j.d_2<SeasonsActivity> {
}
