/*
 * Supplies ApiImageMapper objects, which need no dependencies. create always returns the one
 * shared factory instance, and each get asks SearchModule for a new mapper, guarded against null.
 */
package com.dornetor.tvaddict.data.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultsBuilderFactory implements Factory<ApiImageMapper> {
  private static final SearchResultsBuilderFactory INSTANCE
      = new SearchResultsBuilderFactory();

  public static SearchResultsBuilderFactory create() {
    return INSTANCE;
  }

  public static ApiImageMapper provideSearchResultsBuilder() {
    return proxyProvideSearchResultsBuilder();
  }

  /**
   * checkNotNull passes the new mapper through and throws only if the module returned null.
   */
  public static ApiImageMapper proxyProvideSearchResultsBuilder() {
    return Preconditions.checkNotNull(
        SearchModule.provideSearchResultsBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiImageMapper get() {
    return provideSearchResultsBuilder();
  }
}
