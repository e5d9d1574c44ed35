/*
 * Builds and holds the dependency graph for the linking screen. A builder takes the screen's
 * module and the app-wide graph, initialize turns them into providers, and inject fills the
 * activity's presenter, logger and sign-in helper fields. Presenter and sign-in helper are each
 * created once per component. The logger and remote data source are fetched from the app graph on
 * every request and checked for null.
 */
package com.dornetor.tvaddict.features.linkguestaccount.di;

import android.content.Context;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity_MembersInjector;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountPresenter;

public final class DaggerLinkGuestAccountComponent implements LinkGuestAccountComponent {
  private AppComponentProvider appComponent;

  private com.dornetor.tvaddict.di2.AppComponent component;

  private javax.inject.Provider<LinkGuestAccountPresenter> presenterProvider;

  private SignInHelperProvider signInHelper;

  private javax.inject.Provider<GoogleSignInHelper> signInHelperProvider;

  private ContextProvider contextProvider;

  private DaggerLinkGuestAccountComponent(ComponentBuilder builder) {
    initialize(builder);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Providers are built before the factories that take them, so this order matters; the
   * RemoteDataSource provider held in signInHelper is what the presenter factory receives as its
   * user repository.
   */
  private void initialize(final ComponentBuilder builder) {
    this.signInHelper = new SignInHelperProvider(builder.graph);
    this.appComponent = new AppComponentProvider(builder.graph);
    // DoubleCheck caches the first presenter it creates, so repeated get calls on this component
    // return the same instance.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(builder.module, signInHelper, appComponent));
    this.component = builder.graph;
    this.contextProvider = new ContextProvider(builder.graph);
    // Wrapped the same way, giving one sign-in helper per component, built from the module, the
    // logger provider and the context provider.
    this.signInHelperProvider =
        dagger.internal.DoubleCheck.provider(SignInHelperFactory.create(builder.module, appComponent, contextProvider));
  }

  @Override
  public void inject(LinkGuestAccountActivity activity) {
    injectLinkGuestAccountActivity(activity);
  }

  private LinkGuestAccountActivity injectLinkGuestAccountActivity(
      LinkGuestAccountActivity linkGuestAccountActivity) {
    LinkGuestAccountActivity_MembersInjector.injectPresenter(
        linkGuestAccountActivity, presenterProvider.get());
    // The logger is read from the app graph directly rather than through the provider field; both
    // paths make the same call with the same null check, which throws NullPointerException with
    // the given message.
    Logger logger = component.getConnectivityMonitor();
    dagger.internal.Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
    LinkGuestAccountActivity_MembersInjector.injectAppComponent(
        linkGuestAccountActivity, logger);
    LinkGuestAccountActivity_MembersInjector.injectSignInHelper(
        linkGuestAccountActivity, signInHelperProvider.get());
    return linkGuestAccountActivity;
  }

  public static final class ComponentBuilder {
    private LinkGuestAccountModule module;

    private com.dornetor.tvaddict.di2.AppComponent graph;

    private ComponentBuilder() {}

    /**
     * Both parts are required; a missing one raises IllegalStateException naming its class.
     */
    public LinkGuestAccountComponent build() {
      if (module == null) {
        throw new IllegalStateException(LinkGuestAccountModule.class.getCanonicalName() + " must be set");
      }
      if (graph == null) {
        throw new IllegalStateException(com.dornetor.tvaddict.di2.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLinkGuestAccountComponent(this);
    }

    public ComponentBuilder setModule(LinkGuestAccountModule module) {
      // checkNotNull rejects a null argument with NullPointerException, so only a never-called
      // setter leaves a part unset.
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public ComponentBuilder setGraph(com.dornetor.tvaddict.di2.AppComponent graph) {
      dagger.internal.Preconditions.checkNotNull(graph);
      this.graph = graph;
      return this;
    }
  }

  /**
   * Supplies the Logger from the app graph's getConnectivityMonitor on every get, with no caching
   * and a null check.
   */
  private static class AppComponentProvider implements javax.inject.Provider<Logger> {
    private final com.dornetor.tvaddict.di2.AppComponent graph;

    AppComponentProvider(com.dornetor.tvaddict.di2.AppComponent graph) {
      this.graph = graph;
    }

    @Override
    public Logger get() {
      Logger logger = graph.getConnectivityMonitor();
      dagger.internal.Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable component method");
      return logger;
    }
  }

  /**
   * Supplies the RemoteDataSource from getServiceSettings, used as the presenter's user
   * repository.
   */
  private static class SignInHelperProvider implements javax.inject.Provider<RemoteDataSource> {
    private final com.dornetor.tvaddict.di2.AppComponent graph;

    SignInHelperProvider(com.dornetor.tvaddict.di2.AppComponent graph) {
      this.graph = graph;
    }

    @Override
    public RemoteDataSource get() {
      RemoteDataSource dataSource = graph.getServiceSettings();
      dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable component method");
      return dataSource;
    }
  }

  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final com.dornetor.tvaddict.di2.AppComponent graph;

    ContextProvider(com.dornetor.tvaddict.di2.AppComponent graph) {
      this.graph = graph;
    }

    @Override
    public Context get() {
      Context context = graph.getContext();
      dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }
}
