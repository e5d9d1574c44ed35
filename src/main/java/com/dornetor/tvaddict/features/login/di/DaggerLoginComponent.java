/*
 * Dagger-built LoginComponent. The builder takes an AppComponent and a LoginModule, and initialize
 * wires providers that read the logger, remote data source, migrator and context from the
 * AppComponent. It wraps the presenter and sign-in helper factories so each object is made once
 * per component. Injecting a LoginActivity supplies those two plus a logger fetched straight from
 * the AppComponent.
 */
package com.dornetor.tvaddict.features.login.di;

import android.content.Context;

import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.login.LoginActivity;
import com.dornetor.tvaddict.features.login.LoginActivityMembersInjector;
import com.dornetor.tvaddict.features.login.LoginPresenter;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.h.migration.UserMigrator;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Set last in initialize and read by injectLoginActivity for the tracker.
   */
  private AppComponent appComponent;
  private javax.inject.Provider<LoginPresenter> loginPresenterProvider;
  private javax.inject.Provider<GoogleSignInHelper> googleSignInHelperProvider;
  private RemoteDataSourceProvider remoteDataSourceProvider;
  private LoggerProvider loggerProvider;
  private UserMigratorProvider userMigratorProvider;
  private AppContextProvider contextProvider;

  /**
   * The tracker comes from appComponent.logger() directly rather than from loggerProvider, with
   * the same null check; a null throws NullPointerException with the given message.
   */
  private LoginActivity injectLoginActivity(LoginActivity activity) {
    LoginActivityMembersInjector.injectPresenter(activity, loginPresenterProvider.get());
    LoginActivityMembersInjector.injectSignInHelper(activity, googleSignInHelperProvider.get());
    Logger tracker = appComponent.logger();
    dagger.internal.Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable component method");
    LoginActivityMembersInjector.injectTracker(activity, tracker);
    return activity;
  }

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {
    // Provider objects are built before the factories that take them; the factories call get()
    // only when asked, so the AppComponent is not queried here.
    remoteDataSourceProvider = new RemoteDataSourceProvider(builder.appComponent);
    loggerProvider = new LoggerProvider(builder.appComponent);
    userMigratorProvider = new UserMigratorProvider(builder.appComponent);
    // DoubleCheck memoises the factory: the first get() builds the presenter and every later get()
    // on this component returns that same instance.
    loginPresenterProvider = dagger.internal.DoubleCheck.provider(LoginPresenterFactory.create(builder.loginModule,
        remoteDataSourceProvider, loggerProvider, userMigratorProvider));
    contextProvider = new AppContextProvider(builder.appComponent);
    // loggerProvider is shared with the presenter factory; contextProvider supplies the Context
    // taken from the AppComponent.
    googleSignInHelperProvider = dagger.internal.DoubleCheck.provider(GoogleSignInHelperFactory.create(builder.loginModule,
        loggerProvider, contextProvider));
    appComponent = builder.appComponent;
  }

  /**
   * Implements the component's injection method by filling the activity's three fields.
   */
  @Override
  public void a(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Each get() asks the AppComponent again and does not cache; a null result throws
   * NullPointerException. The three providers below follow the same pattern.
   */
  private static class AppContextProvider implements javax.inject.Provider<Context> {
    private final AppComponent appComponent;

    AppContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.context();
      dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  private static class UserMigratorProvider implements javax.inject.Provider<UserMigrator> {
    private final AppComponent appComponent;

    UserMigratorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserMigrator get() {
      UserMigrator migrator = appComponent.userMigrator();
      dagger.internal.Preconditions.checkNotNull(migrator, "Cannot return null from a non-@Nullable component method");
      return migrator;
    }
  }

  private static class LoggerProvider implements javax.inject.Provider<Logger> {
    private final AppComponent appComponent;

    LoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Logger get() {
      Logger logger = appComponent.logger();
      dagger.internal.Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
      return logger;
    }
  }

  private static class RemoteDataSourceProvider implements javax.inject.Provider<RemoteDataSource> {
    private final AppComponent appComponent;

    RemoteDataSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteDataSource get() {
      RemoteDataSource dataSource = appComponent.remoteDataSource();
      dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
      return dataSource;
    }
  }

  public static final class Builder {
    private LoginModule loginModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required: for example, setting only the AppComponent makes build() throw
     * IllegalStateException naming LoginModule as must be set.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder setLoginModule(LoginModule module) {
      // A null module fails here with NullPointerException, before build() is reached.
      dagger.internal.Preconditions.checkNotNull(module);
      loginModule = module;
      return this;
    }

    public Builder setAppComponent(AppComponent component) {
      dagger.internal.Preconditions.checkNotNull(component);
      appComponent = component;
      return this;
    }
  }
}
