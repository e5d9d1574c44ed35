package com.dornetor.tvaddict.features.linkguestaccount.di;

import android.content.Context;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.auth.GoogleSignInHelper;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountActivity_MembersInjector;
import com.dornetor.tvaddict.features.linkguestaccount.LinkGuestAccountPresenter;

/**
 * Wires the presenter, logger and sign-in helper for LinkGuestAccountActivity from the app graph
 * and a LinkGuestAccountModule.
 */
public final class DaggerLinkGuestAccountComponent implements LinkGuestAccountComponent {
  private AppComponentProvider appComponent;

  private com.dornetor.tvaddict.di2.AppComponent component;

  private g.a.a_2<LinkGuestAccountPresenter> presenterProvider;

  private SignInHelperProvider signInHelper;

  private g.a.a_2<GoogleSignInHelper> signInHelperProvider;

  private ContextProvider contextProvider;

  private DaggerLinkGuestAccountComponent(ComponentBuilder builder) {
    initialize(builder);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  private void initialize(final ComponentBuilder builder) {
    // The graph providers are created first because the factories below take them. signInHelper
    // supplies the RemoteDataSource that the presenter receives as userRepository.
    this.signInHelper = new SignInHelperProvider(builder.graph);
    this.appComponent = new AppComponentProvider(builder.graph);
    this.presenterProvider = e.c.a_2.a(PresenterFactory.create(builder.module, signInHelper, appComponent));
    this.component = builder.graph;
    // contextProvider must exist before SignInHelperFactory is created.
    this.contextProvider = new ContextProvider(builder.graph);
    this.signInHelperProvider =
        e.c.a_2.a(SignInHelperFactory.create(builder.module, appComponent, contextProvider));
  }

  @Override
  public void inject(LinkGuestAccountActivity activity) {
    injectLinkGuestAccountActivity(activity);
  }

  private LinkGuestAccountActivity injectLinkGuestAccountActivity(
      LinkGuestAccountActivity linkGuestAccountActivity) {
    // Injection order is the presenter, then the logger read directly from the graph, then the
    // sign-in helper.
    LinkGuestAccountActivity_MembersInjector.injectPresenter(
        linkGuestAccountActivity, presenterProvider.get());
    Logger logger = component.getConnectivityMonitor();
    e.c.c_2.a(logger, "Cannot return null from a non-@Nullable component method");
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
     * Both module and graph are required. A missing one fails here with its class name, not later
     * during injection.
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
      e.c.c_2.a(module);
      this.module = module;
      return this;
    }

    public ComponentBuilder setGraph(com.dornetor.tvaddict.di2.AppComponent graph) {
      e.c.c_2.a(graph);
      this.graph = graph;
      return this;
    }
  }

  /**
   * Each get() asks the graph again; these providers hold nothing but the graph.
   */
  private static class AppComponentProvider implements g.a.a_2<Logger> {
    private final com.dornetor.tvaddict.di2.AppComponent graph;

    AppComponentProvider(com.dornetor.tvaddict.di2.AppComponent graph) {
      this.graph = graph;
    }

    @Override
    public Logger get() {
      Logger logger = graph.getConnectivityMonitor();
      e.c.c_2.a(logger, "Cannot return null from a non-@Nullable component method");
      return logger;
    }
  }

  /**
   * Supplies graph.getServiceSettings() as the RemoteDataSource.
   */
  private static class SignInHelperProvider implements g.a.a_2<RemoteDataSource> {
    private final com.dornetor.tvaddict.di2.AppComponent graph;

    SignInHelperProvider(com.dornetor.tvaddict.di2.AppComponent graph) {
      this.graph = graph;
    }

    @Override
    public RemoteDataSource get() {
      RemoteDataSource dataSource = graph.getServiceSettings();
      e.c.c_2.a(dataSource, "Cannot return null from a non-@Nullable component method");
      return dataSource;
    }
  }

  private static class ContextProvider implements g.a.a_2<Context> {
    private final com.dornetor.tvaddict.di2.AppComponent graph;

    ContextProvider(com.dornetor.tvaddict.di2.AppComponent graph) {
      this.graph = graph;
    }

    @Override
    public Context get() {
      Context context = graph.getContext();
      e.c.c_2.a(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }
}
