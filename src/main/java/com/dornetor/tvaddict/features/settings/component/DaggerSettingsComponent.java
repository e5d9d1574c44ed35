/*
 * Builds the settings dependency component and injects a SettingsActivity. The Builder collects an
 * AppComponent and a SettingsModule, and build checks them. The constructor then wires a memoizing
 * presenter provider from the module and keeps a reference to the parent. When a is called with an
 * activity, injectSettingsActivity fills the presenter from that provider and fills the
 * preferences and remote data source from the parent, rejecting nulls.
 */
package com.dornetor.tvaddict.features.settings.component;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.settings.SettingsActivity;
import com.dornetor.tvaddict.features.settings.SettingsActivityInjector;
import com.dornetor.tvaddict.features.settings.SettingsPresenter;
import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerSettingsComponent implements SettingsComponent {

    private javax.inject.Provider<SettingsPresenter> presenterProvider;
    private AppComponent appComponent;

    /**
     * Fields are set in the order presenter, preferences, then service. A null from either parent
     * getter throws NullPointerException before its field is set, and any earlier fields stay
     * written.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
        SettingsActivityInjector.injectPresenter(instance, presenterProvider.get());
        AppPreferences appPreferences = appComponent.getInternetChecker();
        Preconditions.checkNotNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        SettingsActivityInjector.injectConfig(instance, appPreferences);
        RemoteDataSource service = appComponent.getServiceSettings();
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable component method");
        SettingsActivityInjector.injectService(instance, service);

        return instance;
    }

    private DaggerSettingsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck creates the presenter once and returns the same instance on later get calls,
        // so every activity injected through one component shares one presenter.
        this.presenterProvider =
                DoubleCheck.provider(SettingsModule_ProvidePresenterFactory.create(builder.settingsModule));
        this.appComponent = builder.appComponent;
    }

    /**
     * This is the only way injection happens; the instance that injectSettingsActivity returns is
     * dropped because the fields are set in place.
     */
    @Override
    public void a(SettingsActivity activity) {
        injectSettingsActivity(activity);
    }

    public static final class Builder {
        private SettingsModule settingsModule;

        private AppComponent appComponent;

        private Builder() {}

        public SettingsComponent build() {
            // A missing module is replaced by a default, but a missing parent is an error because
            // the preferences and service come only from it.
            if (settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerSettingsComponent(this);
        }

        /**
         * A null module argument throws at once instead of falling back to the default in build.
         */
        public Builder settingsModule(SettingsModule settingsModule) {
            Preconditions.checkNotNull(settingsModule);
            this.settingsModule = settingsModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}
