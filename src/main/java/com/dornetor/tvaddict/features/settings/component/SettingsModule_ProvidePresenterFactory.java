/*
 * Adapts SettingsModule.providePresenter to the Factory interface. The get method, the static
 * proxy and the static providePresenter all end in the same module call and null check.
 */
package com.dornetor.tvaddict.features.settings.component;

import com.dornetor.tvaddict.features.settings.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvidePresenterFactory
        implements Factory<SettingsPresenter> {
    private final SettingsModule module;

    public SettingsModule_ProvidePresenterFactory(
            SettingsModule module) {
        this.module = module;
    }

    @Override
    public SettingsPresenter get() {
        return providePresenter(module);
    }

    public static SettingsModule_ProvidePresenterFactory create(
            SettingsModule module) {
        return new SettingsModule_ProvidePresenterFactory(module);
    }

    public static SettingsPresenter proxyProvidePresenter(
            SettingsModule instance) {
        return providePresenter(instance);
    }

    public static SettingsPresenter providePresenter(SettingsModule instance) {
        SettingsPresenter provided = instance.providePresenter();
        return Preconditions.checkNotNull(
                provided,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
