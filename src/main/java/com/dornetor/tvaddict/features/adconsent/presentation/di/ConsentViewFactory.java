package com.dornetor.tvaddict.features.adconsent.presentation.di;

import com.dornetor.tvaddict.features.consent.status.ConsentRepository;
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel;

/**
 * Builds the ConsentRepository by handing over the PrivacyPolicyViewModel from presenterProvider.
 * No separate object is created here.
 */
public final class ConsentViewFactory implements e.c.b_2<ConsentRepository> {
  private final ConsentModule module;
  private final g.a.a_2<PrivacyPolicyViewModel> presenterProvider;

  public ConsentViewFactory(ConsentModule consentModule, g.a.a_2<PrivacyPolicyViewModel> consentPresenterProvider) {
    this.module = consentModule;
    this.presenterProvider = consentPresenterProvider;
  }

  public static ConsentViewFactory create(ConsentModule module, g.a.a_2<PrivacyPolicyViewModel> presenterProvider) {
    return new ConsentViewFactory(module, presenterProvider);
  }

  public static ConsentRepository provideFromProvider(ConsentModule module,
                                                      g.a.a_2<PrivacyPolicyViewModel> presenterProvider) {
    // Reads presenterProvider on every call, so each get() asks that provider anew.
    return provideConsentView(module, presenterProvider.get());
  }

  public static ConsentRepository provideConsentView(ConsentModule module,
                                                     PrivacyPolicyViewModel presenter) {
    // The module returns its argument, so this is null only if presenterProvider gave null.
    ConsentRepository consentRepository = module.provideConsentView(presenter);
    e.c.c_2.a(consentRepository, "Cannot return null from a non-@Nullable @Provides method");
    return consentRepository;
  }

  @Override
  public ConsentRepository get() {
    return provideFromProvider(module, presenterProvider);
  }
}
