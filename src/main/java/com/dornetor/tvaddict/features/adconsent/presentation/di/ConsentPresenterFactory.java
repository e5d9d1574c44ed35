package com.dornetor.tvaddict.features.adconsent.presentation.di;

import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource;
import com.dornetor.tvaddict.features.consent.status.GoogleConsentStatusMapper;
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel;

import java.net.URL;

/**
 * Creates PrivacyPolicyViewModel from the status mapper, the status source and the privacy policy
 * URL, all drawn from providers.
 */
public final class ConsentPresenterFactory implements e.c.b_2<PrivacyPolicyViewModel> {
  private final ConsentModule module;
  private final g.a.a_2<GoogleConsentStatusMapper> interactorProvider;
  private final g.a.a_2<ConsentStatusSource> repositoryProvider;
  private final g.a.a_2<URL> urlProvider;

  public ConsentPresenterFactory(ConsentModule module,
                                 g.a.a_2<GoogleConsentStatusMapper> interactorProvider,
                                 g.a.a_2<ConsentStatusSource> repositoryProvider,
                                 g.a.a_2<URL> urlProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.urlProvider = urlProvider;
  }

  public static ConsentPresenterFactory create(ConsentModule module,
                                               g.a.a_2<GoogleConsentStatusMapper> interactorProvider,
                                               g.a.a_2<ConsentStatusSource> repositoryProvider,
                                               g.a.a_2<URL> urlProvider) {
    return new ConsentPresenterFactory(module, interactorProvider, repositoryProvider, urlProvider);
  }

  public static PrivacyPolicyViewModel provideFromProviders(ConsentModule module,
                                                            g.a.a_2<GoogleConsentStatusMapper> interactorProvider,
                                                            g.a.a_2<ConsentStatusSource> repositoryProvider,
                                                            g.a.a_2<URL> privacyPolicyUrl) {
    // The three providers are read on each call, in argument order: mapper, source, then URL.
    return provideConsentPresenter(module, interactorProvider.get(), repositoryProvider.get(), privacyPolicyUrl.get());
  }

  /**
   * Entry point for callers that already hold the three values. The module, not this method,
   * builds the object.
   */
  public static PrivacyPolicyViewModel provideConsentPresenter(ConsentModule module,
                                                               GoogleConsentStatusMapper interactor,
                                                               ConsentStatusSource repository,
                                                               URL privacyPolicyUrl) {
    // The argument order must match ConsentModule.provideConsentPresenter, which passes the
    // activity first to the view model.
    PrivacyPolicyViewModel presenter =
        module.provideConsentPresenter(interactor, repository, privacyPolicyUrl);
    e.c.c_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public PrivacyPolicyViewModel get() {
    return provideFromProviders(module, interactorProvider, repositoryProvider, urlProvider);
  }
}
