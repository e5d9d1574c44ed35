/*
 * Exposes the CachingImageProvider from presenterProvider as an ImageProvider.
 * SearchModule.provideSearchView returns its argument unchanged, so the view and the caching
 * provider are the same object.
 */
package com.dornetor.tvaddict.data.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchViewFactory implements Factory<ImageProvider> {
  private final Provider<CachingImageProvider> presenterProvider;

  public SearchViewFactory(Provider<CachingImageProvider> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static SearchViewFactory create(Provider<CachingImageProvider> presenterProvider) {
    return new SearchViewFactory(presenterProvider);
  }

  public static ImageProvider provideSearchView(Provider<CachingImageProvider> presenterProvider) {
    return proxyProvideSearchView(presenterProvider.get());
  }

  /**
   * Throws NullPointerException with the message only when the presenter passed in was null.
   */
  public static ImageProvider proxyProvideSearchView(CachingImageProvider presenter) {
    return Preconditions.checkNotNull(
            SearchModule.provideSearchView(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageProvider get() {
    return provideSearchView(presenterProvider);
  }
}
