/*
 * Exposes the DefaultImagesRetriever obtained from sourceProvider under its ImagesRetriever
 * interface. SearchModule.provideSearchModel returns the same object it receives, so no new
 * retriever is built here.
 */
package com.dornetor.tvaddict.data.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchModelFactory implements Factory<ImagesRetriever> {
  private final Provider<DefaultImagesRetriever> sourceProvider;

  public SearchModelFactory(Provider<DefaultImagesRetriever> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static SearchModelFactory create(Provider<DefaultImagesRetriever> sourceProvider) {
    return new SearchModelFactory(sourceProvider);
  }

  public static ImagesRetriever provideSearchModel(Provider<DefaultImagesRetriever> sourceProvider) {
    return proxyProvideSearchModel(sourceProvider.get());
  }

  /**
   * Throws NullPointerException only when the provider handed back null, since the module passes
   * its argument straight through.
   */
  public static ImagesRetriever proxyProvideSearchModel(DefaultImagesRetriever retriever) {
    return Preconditions.checkNotNull(SearchModule.provideSearchModel(retriever),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImagesRetriever get() {
    return provideSearchModel(sourceProvider);
  }
}
