/*
 * Wraps the list-of-episodes SourceApi in a SourceCache. get resolves the SourceApi provider,
 * whose type matches what ListResultProviderFactory yields, and passes the source to
 * wrapEpisodeListSource on the stored EpisodeModule. The resulting cache has the type that
 * ComponentFactory takes as its listResultWrapper input.
 */
package com.dornetor.tvaddict.data.remote;

import com.dornetor.tvaddict.schedulers.SourceApi;
import com.dornetor.tvaddict.schedulers.SourceCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;

public final class ListWrapperFactory implements Factory<SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> {
  private final EpisodeModule module;

  private final Provider<SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> provider;

  public ListWrapperFactory(EpisodeModule module,
      Provider<SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> get() {
    return provideFromProvider(module, provider);
  }

  public static ListWrapperFactory create(EpisodeModule module,
      Provider<SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> provider) {
    return new ListWrapperFactory(module, provider);
  }

  public static SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> provideFromProvider(EpisodeModule module,
      Provider<SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>>> provider) {
    // The source is resolved on every call, so each get builds a wrapper around whatever instance
    // the provider returns at that moment.
    return provideWrapper(module, provider.get());
  }

  public static SourceCache<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> provideWrapper(EpisodeModule module,
      SourceApi<List<com.dornetor.tvaddict.tvdbv2.episode.Episode>> source) {
    // checkNotNull turns a null wrapper into an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(module.wrapEpisodeListSource(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
