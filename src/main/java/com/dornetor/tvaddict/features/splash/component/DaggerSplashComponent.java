/*
 * Builds the splash dependency component and injects a SplashActivity. Unlike the settings
 * component, it reads the parent's preferences and service lazily. Two nested Provider classes
 * wrap the AppComponent getters, and the presenter factory pulls from them only when the memoizing
 * presenter provider first creates a SplashPresenter. Injection through a writes only the
 * presenter field.
 */
package com.dornetor.tvaddict.features.splash.component;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.splash.SplashActivity;
import com.dornetor.tvaddict.features.splash.SplashActivityInjector;
import com.dornetor.tvaddict.features.splash.SplashPresenter;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSplashComponent implements SplashComponent {

    private javax.inject.Provider<SplashPresenter> presenterProvider;

    private ConfigProvider configProvider;

    private ServiceProvider serviceProvider;

    /**
     * presenterProvider.get builds the presenter on its first call; that is when the parent's
     * getters run, and a null from them throws.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private DaggerSplashComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Both providers hold the builder's AppComponent; build has already rejected a null one,
        // so they always have a parent to call.
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.configProvider = new ConfigProvider(builder.appComponent);
        // DoubleCheck caches the first SplashPresenter, so one component gives every injected
        // activity the same instance, and the parent getters run only once.
        this.presenterProvider =
                DoubleCheck.provider(
                        SplashModule_ProvidePresenterFactory.create(
                                builder.splashModule, serviceProvider, configProvider));
    }

    @Override
    public void a(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    public static final class Builder {
        private SplashModule splashModule;

        private AppComponent appComponent;

        private Builder() {}

        public SplashComponent build() {
            // A missing module falls back to a default; a missing parent throws
            // IllegalStateException.
            if (splashModule == null) {
                this.splashModule = new SplashModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }

        public Builder splashModule(SplashModule splashModule) {
            this.splashModule = Preconditions.checkNotNull(splashModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls the parent's getInternetChecker on every get, with no caching of its own, and turns a
     * null result into a NullPointerException.
     */
    private static class ConfigProvider implements javax.inject.Provider<AppPreferences> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppPreferences get() {
            AppPreferences provided = appComponent.getInternetChecker();
            return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the same pattern for the remote data source, through getServiceSettings.
     */
    private static class ServiceProvider implements javax.inject.Provider<RemoteDataSource> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RemoteDataSource get() {
            RemoteDataSource provided = appComponent.getServiceSettings();
            return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
        }
    }
}
