/*
 * Supplies ConsentRepository by taking a PrivacyPolicyViewModel from its provider and passing it
 * through ConsentModule.provideConsentView, which returns the same object. The component feeds it
 * a DoubleCheck-wrapped presenter provider, so the repository is that component's single view
 * model.
 */
package com.dornetor.tvaddict.features.adconsent.presentation.di;

import com.dornetor.tvaddict.features.consent.status.ConsentRepository;
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel;

public final class ConsentViewFactory implements dagger.internal.Factory<ConsentRepository> {
  private final ConsentModule module;
  private final javax.inject.Provider<PrivacyPolicyViewModel> presenterProvider;

  public ConsentViewFactory(ConsentModule consentModule, javax.inject.Provider<PrivacyPolicyViewModel> consentPresenterProvider) {
    this.module = consentModule;
    this.presenterProvider = consentPresenterProvider;
  }

  public static ConsentViewFactory create(ConsentModule module, javax.inject.Provider<PrivacyPolicyViewModel> presenterProvider) {
    return new ConsentViewFactory(module, presenterProvider);
  }

  public static ConsentRepository provideFromProvider(ConsentModule module,
                                                      javax.inject.Provider<PrivacyPolicyViewModel> presenterProvider) {
    // The presenter provider is resolved on each call and never held in a field.
    return provideConsentView(module, presenterProvider.get());
  }

  public static ConsentRepository provideConsentView(ConsentModule module,
                                                     PrivacyPolicyViewModel presenter) {
    ConsentRepository consentRepository = module.provideConsentView(presenter);
    // A null from the module surfaces as a NullPointerException with this message.
    dagger.internal.Preconditions.checkNotNull(consentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return consentRepository;
  }

  @Override
  public ConsentRepository get() {
    return provideFromProvider(module, presenterProvider);
  }
}
