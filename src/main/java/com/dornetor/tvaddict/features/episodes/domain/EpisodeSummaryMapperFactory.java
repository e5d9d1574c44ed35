/*
 * Builds EpisodeSummaryMapper for injection from two String providers, one for the fallback title
 * and one for the episode label. get() delegates to the static provide(), which resolves both
 * strings and calls the public constructor.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EpisodeSummaryMapperFactory implements Factory<EpisodeSummaryMapper> {
  private final Provider<String> fallbackTitleProvider;

  private final Provider<String> episodeLabelProvider;

  public EpisodeSummaryMapperFactory(Provider<String> fallbackTitleProvider, Provider<String> episodeLabelProvider) {
    this.fallbackTitleProvider = fallbackTitleProvider;
    this.episodeLabelProvider = episodeLabelProvider;
  }

  @Override
  public EpisodeSummaryMapper get() {
    // Creates a new mapper per request and reads both strings from their providers again each
    // time.
    return provide(fallbackTitleProvider, episodeLabelProvider);
  }

  public static EpisodeSummaryMapperFactory create(Provider<String> fallbackTitleProvider, Provider<String> episodeLabelProvider) {
    return new EpisodeSummaryMapperFactory(fallbackTitleProvider, episodeLabelProvider);
  }

  /**
   * Both parameters are plain Strings, so only their order keeps them apart: the first becomes the
   * fallback title and the second the label. Swapping them would compile and silently mix up the
   * output.
   */
  public static EpisodeSummaryMapper provide(Provider<String> fallbackTitleProvider, Provider<String> episodeLabelProvider) {
    return new EpisodeSummaryMapper(
        fallbackTitleProvider.get(), episodeLabelProvider.get());
  }
}
