/*
 * Dagger factory for the GoogleSignInHelper: get() resolves the logger and context providers at
 * call time and asks LoginModule to build a helper, rejecting a null result.
 */
package com.dornetor.tvaddict.features.login.di;

import android.content.Context;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;

public final class GoogleSignInHelperFactory implements dagger.internal.Factory<GoogleSignInHelper> {
  private final LoginModule module;

  private final javax.inject.Provider<Logger> trackerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public GoogleSignInHelperFactory(LoginModule module,
      javax.inject.Provider<Logger> trackerProvider, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInHelper get() {
    // Makes a new helper on every call; the single instance per component comes from the
    // DoubleCheck wrapper in DaggerLoginComponent.
    return proxyProvideGoogleSignInHelper(module, trackerProvider, contextProvider);
  }

  public static GoogleSignInHelperFactory create(LoginModule module,
      javax.inject.Provider<Logger> trackerProvider, javax.inject.Provider<Context> contextProvider) {
    return new GoogleSignInHelperFactory(module, trackerProvider, contextProvider);
  }

  public static GoogleSignInHelper proxyProvideGoogleSignInHelper(LoginModule instance,
      javax.inject.Provider<Logger> trackerProvider, javax.inject.Provider<Context> contextProvider) {
    // Providers are read here, not in the constructor, so the logger and context are fetched only
    // when a helper is actually needed.
    return provideGoogleSignInHelper(instance, trackerProvider.get(), contextProvider.get());
  }

  public static GoogleSignInHelper provideGoogleSignInHelper(LoginModule instance,
      Logger tracker, Context context) {
    GoogleSignInHelper helper = instance.provideGoogleSignInHelper(tracker, context);
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    dagger.internal.Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
