/*
 * Injector type for EpisodesActivity, implemented by EpisodesComponent through its method a.
 */
package com.dornetor.tvaddict.features.episodes.di;

import com.dornetor.tvaddict.features.episodes.EpisodesActivity;

public interface EpisodesActivityComponent extends j.a.j.d_2<EpisodesActivity> {

}
