/*
 * Supplies the banner base URL string on each get(): it fetches Resources from the held resources
 * provider, asks the SeasonsModule to build the URL from them, and passes the result to e.c.c_2.a
 * with a non-null message before returning it.
 */
package com.dornetor.tvaddict.features.seasons.di;

import android.content.res.Resources;

public final class BannerUrlFactory implements e.c.b_2<String> {
  private final SeasonsModule seasonsModule;

  private final g.a.a_2<Resources> resourcesProvider;

  public BannerUrlFactory(SeasonsModule seasonsModule, g.a.a_2<Resources> resourcesProvider) {
    this.seasonsModule = seasonsModule;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideBannerBaseUrlProxy(seasonsModule, resourcesProvider);
  }

  public static BannerUrlFactory create(SeasonsModule seasonsModule, g.a.a_2<Resources> resourcesProvider) {
    return new BannerUrlFactory(seasonsModule, resourcesProvider);
  }

  /**
   * Proxies {@link SeasonsModule#provideBannerBaseUrl(Resources)}.
   */
  public static String provideBannerBaseUrlProxy(SeasonsModule instance, g.a.a_2<Resources> resources) {
    // Resources are fetched from the provider again on every call, so nothing is stored between
    // calls.
    return provideBannerBaseUrlValue(instance, resources.get());
  }

  public static String provideBannerBaseUrlValue(SeasonsModule instance, Resources resources) {
    String result = instance.provideBannerBaseUrl(resources);
    e.c.c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
