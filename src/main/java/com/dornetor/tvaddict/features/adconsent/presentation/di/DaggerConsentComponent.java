/*
 * Wires the consent screen's object graph and injects ConsentActivity. The Builder collects a
 * ConsentModule and an AppComponent, and build rejects a missing one. The constructor then runs
 * initialize once, which creates every provider in dependency order. Values from AppComponent come
 * in through small adapter providers that call its getters on each request and reject null. The
 * URL, PrivacyPolicyViewModel, ConsentRepository and ConsentPresenter providers are wrapped in
 * DoubleCheck, so each is built at most once per component and reused; the other factories build
 * anew on every get.
 */
package com.dornetor.tvaddict.features.adconsent.presentation.di;

import android.content.Context;
import android.content.res.Resources;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.adconsent.presentation.ConsentActivity;
import com.dornetor.tvaddict.features.adconsent.presentation.ConsentActivityMembersInjector;
import com.dornetor.tvaddict.features.adconsent.presentation.ConsentPresenter;
import com.dornetor.tvaddict.features.consent.ConsentManagerFactory;
import com.dornetor.tvaddict.features.consent.PrivacyDataStoreFactory;
import com.dornetor.tvaddict.features.consent.PrivacyPolicyFactory;
import com.dornetor.tvaddict.features.consent.status.ConsentRepository;
import com.dornetor.tvaddict.features.consent.status.PrivacyManagerFactory;
import com.dornetor.tvaddict.features.consent.status.PrivacyPolicyViewModel;
import com.dornetor.tvaddict.features.consent.status.PrivacyPreferencesFactory;
import com.dornetor.tvaddict.features.consent.status.PrivacyRepositoryFactory;

import java.net.URL;

public final class DaggerConsentComponent implements ConsentComponent {
  /**
   * Assigned at the end of initialize and read only by injectConsentActivity.
   */
  private AppComponent appComponent;

  private javax.inject.Provider<ConsentPresenter> consentViewModelProvider;

  private javax.inject.Provider<PrivacyPolicyViewModel> presenterProvider;

  private javax.inject.Provider<ConsentRepository> viewProvider;

  private PrivacyManagerFactory consentRepository;

  private PrivacyRepositoryFactory consentSource;

  private ResourcesProvider resourcesProvider;

  private javax.inject.Provider<URL> privacyPolicyUrlProvider;

  private PrivacyPolicyFactory consentInteractor;

  private ContextProvider contextProvider;

  private ConsentStoreProvider consentStoreProvider;

  private ServiceProvider serviceProvider;

  private ConsentManagerFactory consentLogger;

  private AnalyticsProvider analyticsProvider;

  private PrivacyDataStoreFactory consentRouter;

  private DaggerConsentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the ones it takes. contextProvider feeds consentRepository,
   * which feeds consentSource. consentSource and privacyPolicyUrlProvider feed presenterProvider,
   * which feeds viewProvider. viewProvider with serviceProvider feeds consentInteractor and
   * consentLogger, and consentViewModelProvider needs four earlier ones. Moving a line above its
   * inputs would pass a still-null field into a create call.
   */
  private void initialize(final Builder builder) {
    this.consentStoreProvider = new ConsentStoreProvider(builder.appComponent);
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.consentRepository = PrivacyManagerFactory.create(contextProvider, PrivacyPreferencesFactory.getInstance());
    this.consentSource = PrivacyRepositoryFactory.create(consentRepository);
    this.resourcesProvider = new ResourcesProvider(builder.appComponent);
    // Caching means the resource string is parsed into a URL at most once for this component.
    this.privacyPolicyUrlProvider = dagger.internal.DoubleCheck.provider(PrivacyPolicyUrlFactory.create(builder.consentModule, resourcesProvider));
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ConsentPresenterFactory.create(builder.consentModule, PrivacyPreferencesFactory.getInstance(), consentSource, privacyPolicyUrlProvider));
    // Both consentInteractor and consentLogger below receive this cached provider, so they act on
    // the single view model built by presenterProvider.
    this.viewProvider = dagger.internal.DoubleCheck.provider(ConsentViewFactory.create(builder.consentModule, presenterProvider));
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.consentInteractor = PrivacyPolicyFactory.create(viewProvider, serviceProvider);
    this.consentLogger = ConsentManagerFactory.create(viewProvider, serviceProvider);
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    this.consentRouter = PrivacyDataStoreFactory.create(analyticsProvider);
    // The providers map by position onto Logger, ConsentFetcher, AdPersonalisationStream and
    // ConsentAcceptor in ConsentViewModelFactory.
    this.consentViewModelProvider = dagger.internal.DoubleCheck.provider(ConsentViewModelFactory.create(builder.consentModule, consentStoreProvider, consentInteractor, consentLogger, consentRouter));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void a(ConsentActivity activity) {
    injectConsentActivity(activity);
  }

  /**
   * consentViewModelProvider is cached, so every activity injected by this component gets the same
   * ConsentPresenter. The error reporter is read straight from appComponent on each injection,
   * with the same null check that ConsentStoreProvider applies.
   */
  private ConsentActivity injectConsentActivity(ConsentActivity instance) {
    ConsentActivityMembersInjector.injectPresenter(instance, consentViewModelProvider.get());
    Logger proxyConnectivityMonitor = appComponent.getConnectivityMonitor();
    dagger.internal.Preconditions.checkNotNull(proxyConnectivityMonitor, "Cannot return null from a non-@Nullable component method");
    ConsentActivityMembersInjector.injectErrorReporter(instance, proxyConnectivityMonitor);
    return instance;
  }

  /**
   * Setters reject null at once with a NullPointerException. Calling a setter again replaces the
   * earlier value, and build reads whatever was set last.
   */
  public static final class Builder {
    private ConsentModule consentModule;

    private AppComponent appComponent;

    private Builder() {}

    public ConsentComponent build() {
      // Both parts are required. A missing one fails with its canonical class name, for example
      // "com.dornetor.tvaddict.features.adconsent.presentation.di.ConsentModule must be set".
      if (consentModule == null) {
        throw new IllegalStateException(ConsentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConsentComponent(this);
    }

    public Builder setConsentModule(ConsentModule consentModule) {
      dagger.internal.Preconditions.checkNotNull(consentModule);
      this.consentModule = consentModule;
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }

  /**
   * Adapts AppComponent.getConnectivityMonitor to a Logger provider. Like the other adapters
   * below, it asks AppComponent on every get and caches nothing.
   */
  private static class ConsentStoreProvider implements javax.inject.Provider<Logger> {
    private final AppComponent appComponent;

    ConsentStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      Logger proxyConnectivityMonitor = appComponent.getConnectivityMonitor();
      dagger.internal.Preconditions.checkNotNull(proxyConnectivityMonitor, "Cannot return null from a non-@Nullable component method");
      return proxyConnectivityMonitor;
    }
  }

  /**
   * Adapts AppComponent.getInternetChecker to an AppPreferences provider for
   * PrivacyDataStoreFactory.
   */
  private static class AnalyticsProvider implements javax.inject.Provider<AppPreferences> {
    private final AppComponent appComponent;

    AnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      AppPreferences proxyInternetChecker = appComponent.getInternetChecker();
      dagger.internal.Preconditions.checkNotNull(proxyInternetChecker, "Cannot return null from a non-@Nullable component method");
      return proxyInternetChecker;
    }
  }

  /**
   * Adapts AppComponent.getContext for PrivacyManagerFactory.
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context proxyContext = appComponent.getContext();
      dagger.internal.Preconditions.checkNotNull(proxyContext, "Cannot return null from a non-@Nullable component method");
      return proxyContext;
    }
  }

  /**
   * Adapts AppComponent.getRequestQueue to the scheduler provider shared by PrivacyPolicyFactory
   * and ConsentManagerFactory.
   */
  private static class ServiceProvider implements javax.inject.Provider<app.scheduler.SchedulerProvider> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.scheduler.SchedulerProvider get() {
      app.scheduler.SchedulerProvider proxyRequestQueue = appComponent.getRequestQueue();
      dagger.internal.Preconditions.checkNotNull(proxyRequestQueue, "Cannot return null from a non-@Nullable component method");
      return proxyRequestQueue;
    }
  }

  /**
   * Adapts AppComponent.getResources for the privacy policy URL factory.
   */
  private static class ResourcesProvider implements javax.inject.Provider<Resources> {
    private final AppComponent appComponent;

    ResourcesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Resources get() {
      Resources proxyResources = appComponent.getResources();
      dagger.internal.Preconditions.checkNotNull(proxyResources, "Cannot return null from a non-@Nullable component method");
      return proxyResources;
    }
  }
}
