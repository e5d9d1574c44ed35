/*
 * Injector type for one episode page; EpisodesComponent's builder supplies it as a method
 * reference.
 */
package com.dornetor.tvaddict.features.episodes.di;

import com.dornetor.tvaddict.features.episodes.EpisodeDetailsFragment;

public interface EpisodeDetailsFragmentComponent extends mvp.base.component.ActivityComponent<EpisodeDetailsFragment> {
}
