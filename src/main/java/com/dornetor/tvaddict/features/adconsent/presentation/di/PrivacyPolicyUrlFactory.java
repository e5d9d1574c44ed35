/*
 * Supplies the privacy policy URL. get() resolves Resources from its provider,
 * ConsentModule.providePrivacyPolicyUrl parses the string resource, and provideUrl rejects a null
 * result. The component wraps this factory in DoubleCheck.
 */
package com.dornetor.tvaddict.features.adconsent.presentation.di;

import android.content.res.Resources;

import java.net.URL;

public final class PrivacyPolicyUrlFactory implements dagger.internal.Factory<URL> {
  private final ConsentModule module;
  private final javax.inject.Provider<Resources> resourcesProvider;

  public PrivacyPolicyUrlFactory(ConsentModule consentModule, javax.inject.Provider<Resources> resourcesProvider) {
    this.module = consentModule;
    this.resourcesProvider = resourcesProvider;
  }

  public static PrivacyPolicyUrlFactory create(ConsentModule module, javax.inject.Provider<Resources> resourcesProvider) {
    return new PrivacyPolicyUrlFactory(module, resourcesProvider);
  }

  public static URL provideFromProvider(ConsentModule module,
                                        javax.inject.Provider<Resources> resourcesProvider) {
    return provideUrl(module, resourcesProvider.get());
  }

  public static URL provideUrl(ConsentModule module, Resources resources) {
    URL url = module.providePrivacyPolicyUrl(resources);
    // A malformed resource makes the module return null, and this check then throws a
    // NullPointerException on the first get instead of letting a null URL reach
    // PrivacyPolicyViewModel.
    dagger.internal.Preconditions.checkNotNull(url, "Cannot return null from a non-@Nullable @Provides method");
    return url;
  }

  @Override
  public URL get() {
    return provideFromProvider(module, resourcesProvider);
  }
}
