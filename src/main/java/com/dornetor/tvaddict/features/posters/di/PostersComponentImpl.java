/*
 * Dependency graph for the posters screen. The builder needs an AppComponent and defaults the
 * PostersModule. initialize wraps two app-component lookups in providers and feeds them to
 * PresenterFactory behind a DoubleCheck. inject then writes that presenter into the activity.
 */
package com.dornetor.tvaddict.features.posters.di;

import com.dornetor.tvaddict.api.image.ImageRepository;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.posters.PostersActivity;
import com.dornetor.tvaddict.features.posters.PostersActivity_MembersInjector;
import com.dornetor.tvaddict.features.posters.PostersPresenter;
import com.dornetor.tvaddict.logging.Logger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostersComponentImpl implements PostersComponent {
  /**
   * Supplies the ImageRepository, read from appComponent.getSeasonRepository().
   */
  private ApiProvider apiProvider;

  /**
   * Supplies the Logger, read from appComponent.getConnectivityMonitor().
   */
  private RepositoryProvider repositoryProvider;

  /**
   * Wrapped in DoubleCheck, so every inject on one component instance receives the same presenter.
   */
  private Provider<PostersPresenter> presenterProvider;

  private PostersActivity injectPostersActivity(PostersActivity instance) {
    PostersActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private PostersComponentImpl(PostersComponentBuilder builder) {
    initialize(builder);

  }

  public static PostersComponentBuilder builder() {
    return new PostersComponentBuilder();
  }

  private void initialize(final PostersComponentBuilder builder) {
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.apiProvider = new ApiProvider(builder.appComponent);
    // Argument order matters: PresenterFactory takes the Logger provider before the
    // ImageRepository provider.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.postersModule, repositoryProvider, apiProvider));
  }

  @Override
  public void inject(PostersActivity activity) {
    injectPostersActivity(activity);
  }

  public static final class PostersComponentBuilder {
    private PostersModule postersModule;

    private AppComponent appComponent;

    private PostersComponentBuilder() {
    }

    /**
     * A missing module is replaced by a new PostersModule, but a missing AppComponent throws
     * IllegalStateException, since both providers read from it.
     */
    public PostersComponent build() {
      if(postersModule == null) {
        this.postersModule = new PostersModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PostersComponentImpl(this);
    }

    /**
     * checkNotNull rejects null here, so a null argument fails at once instead of at build.
     */
    public PostersComponentBuilder postersModule(PostersModule postersModule) {
      this.postersModule = Preconditions.checkNotNull(postersModule);
      return this;
    }

    public PostersComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApiProvider implements Provider<ImageRepository> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public ImageRepository get() {
      // Throws NullPointerException with this message if the app component returns null.
      return Preconditions.checkNotNull(appComponent.getSeasonRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements Provider<Logger> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public Logger get() {
      return Preconditions.checkNotNull(appComponent.getConnectivityMonitor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
