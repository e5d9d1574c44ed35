/*
 * Creates a Google sign-in helper on each get. It resolves the logger and context providers, has
 * the module build the helper and rejects a null result. Nothing is cached, so each get makes a
 * new helper unless the caller wraps this factory.
 */
package com.dornetor.tvaddict.features.linkguestaccount.di;

import android.content.Context;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;

public final class SignInHelperFactory implements dagger.internal.Factory<GoogleSignInHelper> {
  private final LinkGuestAccountModule module;

  private final javax.inject.Provider<Logger> appComponentProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public SignInHelperFactory(
      LinkGuestAccountModule module,
      javax.inject.Provider<Logger> appComponentProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.contextProvider = contextProvider;
  }

  public static SignInHelperFactory create(
      LinkGuestAccountModule module,
      javax.inject.Provider<Logger> appComponentProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new SignInHelperFactory(module, appComponentProvider, contextProvider);
  }

  /** Proxies {@link LinkGuestAccountModule#provideSignInHelper(Logger, Context)}. */
  public static GoogleSignInHelper proxyProvideSignInHelper(
      LinkGuestAccountModule instance,
      javax.inject.Provider<Logger> appComponentProvider,
      javax.inject.Provider<Context> contextProvider) {
    // The context is fetched at call time; the module reads a string resource from it and also
    // passes on its application context.
    return provideSignInHelper(instance, appComponentProvider.get(), contextProvider.get());
  }

  public static GoogleSignInHelper provideSignInHelper(LinkGuestAccountModule instance, Logger appComponent, Context context){
      GoogleSignInHelper signInHelper = instance.provideSignInHelper(appComponent, context);
      // Null from the module turns into a NullPointerException carrying this message.
      dagger.internal.Preconditions.checkNotNull(signInHelper, "Cannot return null from a non-@Nullable @Provides method");
      return signInHelper;
  }

  @Override
  public GoogleSignInHelper get() {
    return proxyProvideSignInHelper(module, appComponentProvider, contextProvider);
  }
}
