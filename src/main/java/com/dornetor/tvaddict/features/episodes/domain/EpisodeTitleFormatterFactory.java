/*
 * Builds EpisodeTitleFormatter for injection from two String providers, the special-season title
 * and the numbered format. create() only stores them, and get() goes through the static provide(),
 * which resolves both and calls the constructor.
 */
package com.dornetor.tvaddict.features.episodes.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EpisodeTitleFormatterFactory implements Factory<EpisodeTitleFormatter> {
  private final Provider<String> specialTitleProvider;

  private final Provider<String> episodeTitleFormatProvider;

  public EpisodeTitleFormatterFactory(Provider<String> specialTitleProvider, Provider<String> episodeTitleFormatProvider) {
    this.specialTitleProvider = specialTitleProvider;
    this.episodeTitleFormatProvider = episodeTitleFormatProvider;
  }

  @Override
  public EpisodeTitleFormatter get() {
    // Creates a new formatter on every request, reading both strings again.
    return provide(specialTitleProvider, episodeTitleFormatProvider);
  }

  public static EpisodeTitleFormatterFactory create(Provider<String> specialTitleProvider, Provider<String> episodeTitleFormatProvider) {
    return new EpisodeTitleFormatterFactory(specialTitleProvider, episodeTitleFormatProvider);
  }

  /**
   * Both parameters are Strings, so order is the only thing that tells them apart. The first must
   * be the special title and the second a format that takes one integer, or formatting may throw.
   */
  public static EpisodeTitleFormatter provide(Provider<String> specialTitleProvider, Provider<String> episodeTitleFormatProvider) {
    return new EpisodeTitleFormatter(specialTitleProvider.get(), episodeTitleFormatProvider.get());
  }
}
