/*
 * Empty Dagger module; the component builder only null-checks an instance of it.
 */
package com.dornetor.tvaddict.features.episodes.di;

import dagger.Module;

@Module
public class EpisodeDetailsModule {
}
