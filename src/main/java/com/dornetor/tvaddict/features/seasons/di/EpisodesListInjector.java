/*
 * Declares an ActivityComponent typed to EpisodesListFragment, adding no members of its own.
 */
package com.dornetor.tvaddict.features.seasons.di;

import com.dornetor.tvaddict.features.seasons.EpisodesListFragment;

public interface EpisodesListInjector extends mvp.base.component.ActivityComponent<EpisodesListFragment> {

}
