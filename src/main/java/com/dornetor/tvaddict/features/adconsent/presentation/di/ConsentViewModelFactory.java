/*
 * Produces the ConsentPresenter for the consent screen through
 * ConsentModule.provideConsentViewModel. get() hands the four providers to provideFromProviders,
 * which resolves each one and passes the values, by position, to provideConsentViewModel; that
 * method calls the module and rejects a null result. The component wraps this factory in
 * DoubleCheck, so one presenter is shared by every activity that one component injects.
 */
package com.dornetor.tvaddict.features.adconsent.presentation.di;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.features.adconsent.presentation.ConsentPresenter;
import com.dornetor.tvaddict.features.consent.AdPersonalisationStream;
import com.dornetor.tvaddict.features.consent.ConsentAcceptor;
import com.dornetor.tvaddict.features.consent.ConsentFetcher;

public final class ConsentViewModelFactory implements dagger.internal.Factory<ConsentPresenter> {
  private final ConsentModule module;
  /**
   * Supplies the Logger.
   */
  private final javax.inject.Provider<Logger> storeProvider;
  /**
   * Supplies the ConsentFetcher.
   */
  private final javax.inject.Provider<ConsentFetcher> settingsProvider;
  /**
   * Supplies the AdPersonalisationStream.
   */
  private final javax.inject.Provider<AdPersonalisationStream> tokenProvider;
  /**
   * Supplies the ConsentAcceptor.
   */
  private final javax.inject.Provider<ConsentAcceptor> loggerProvider;

  public ConsentViewModelFactory(ConsentModule consentModule,
                                 javax.inject.Provider<Logger> storeProvider,
                                 javax.inject.Provider<ConsentFetcher> settingsProvider,
                                 javax.inject.Provider<AdPersonalisationStream> tokenProvider,
                                 javax.inject.Provider<ConsentAcceptor> loggerProvider) {
    this.module = consentModule;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ConsentViewModelFactory create(ConsentModule module,
                                               javax.inject.Provider<Logger> storeProvider,
                                               javax.inject.Provider<ConsentFetcher> settingsProvider,
                                               javax.inject.Provider<AdPersonalisationStream> tokenProvider,
                                               javax.inject.Provider<ConsentAcceptor> loggerProvider) {
    return new ConsentViewModelFactory(
        module,
        storeProvider,
        settingsProvider,
        tokenProvider,
        loggerProvider);
  }

  public static ConsentPresenter provideFromProviders(ConsentModule module,
                                                      javax.inject.Provider<Logger> storeProvider,
                                                      javax.inject.Provider<ConsentFetcher> settingsProvider,
                                                      javax.inject.Provider<AdPersonalisationStream> tokenProvider,
                                                      javax.inject.Provider<ConsentAcceptor> loggerProvider) {
    // Values are read in the module method's parameter order (Logger, ConsentFetcher,
    // AdPersonalisationStream, ConsentAcceptor), so reordering these calls would pass mismatched
    // types or fail to compile.
    return provideConsentViewModel(module, storeProvider.get(), settingsProvider.get(), tokenProvider.get(), loggerProvider.get());
  }

  public static ConsentPresenter provideConsentViewModel(ConsentModule module,
                                                         Logger store,
                                                         ConsentFetcher settings,
                                                         AdPersonalisationStream token,
                                                         ConsentAcceptor logger) {
    // The module moves the logger to the last constructor argument. Its null result is rejected
    // with a NullPointerException.
    ConsentPresenter consentViewModel = module.provideConsentViewModel(store, settings, token, logger);
    dagger.internal.Preconditions.checkNotNull(consentViewModel, "Cannot return null from a non-@Nullable @Provides method");
    return consentViewModel;
  }

  @Override
  public ConsentPresenter get() {
    return provideFromProviders(module, storeProvider, settingsProvider, tokenProvider, loggerProvider);
  }
}
