/*
 * Produces a PrivacyPolicyViewModel for the injection graph by delegating to
 * ConsentModule.provideConsentPresenter. get() passes the three providers to provideFromProviders,
 * which resolves each one and hands the values to provideConsentPresenter; that method calls the
 * module and rejects a null result. Each get() builds a fresh view model, and in
 * DaggerConsentComponent this factory is wrapped in DoubleCheck, so one instance is shared per
 * component. The static methods let a caller that already holds the dependencies skip the
 * providers and the factory object.
 */
package com.dornetor.tvaddict.features.adconsent.presentation.di;

import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource;
import com.dornetor.tvaddict.features.consent.status.GoogleConsentStatusMapper;
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel;

import java.net.URL;

public final class ConsentPresenterFactory implements dagger.internal.Factory<PrivacyPolicyViewModel> {
  private final ConsentModule module;
  private final javax.inject.Provider<GoogleConsentStatusMapper> interactorProvider;
  private final javax.inject.Provider<ConsentStatusSource> repositoryProvider;
  private final javax.inject.Provider<URL> urlProvider;

  public ConsentPresenterFactory(ConsentModule module,
                                 javax.inject.Provider<GoogleConsentStatusMapper> interactorProvider,
                                 javax.inject.Provider<ConsentStatusSource> repositoryProvider,
                                 javax.inject.Provider<URL> urlProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.urlProvider = urlProvider;
  }

  public static ConsentPresenterFactory create(ConsentModule module,
                                               javax.inject.Provider<GoogleConsentStatusMapper> interactorProvider,
                                               javax.inject.Provider<ConsentStatusSource> repositoryProvider,
                                               javax.inject.Provider<URL> urlProvider) {
    return new ConsentPresenterFactory(module, interactorProvider, repositoryProvider, urlProvider);
  }

  public static PrivacyPolicyViewModel provideFromProviders(ConsentModule module,
                                                            javax.inject.Provider<GoogleConsentStatusMapper> interactorProvider,
                                                            javax.inject.Provider<ConsentStatusSource> repositoryProvider,
                                                            javax.inject.Provider<URL> privacyPolicyUrl) {
    // Each provider is asked once per call, in the order mapper, source, URL, matching the module
    // method's parameter order. A failure in the URL provider stops construction here.
    return provideConsentPresenter(module, interactorProvider.get(), repositoryProvider.get(), privacyPolicyUrl.get());
  }

  public static PrivacyPolicyViewModel provideConsentPresenter(ConsentModule module,
                                                               GoogleConsentStatusMapper interactor,
                                                               ConsentStatusSource repository,
                                                               URL privacyPolicyUrl) {
    PrivacyPolicyViewModel presenter =
        module.provideConsentPresenter(interactor, repository, privacyPolicyUrl);
    // A null from the module becomes a NullPointerException carrying this message, so a null view
    // model never reaches its consumers.
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public PrivacyPolicyViewModel get() {
    // Dependencies are resolved on each call, never when the factory is constructed.
    return provideFromProviders(module, interactorProvider, repositoryProvider, urlProvider);
  }
}
