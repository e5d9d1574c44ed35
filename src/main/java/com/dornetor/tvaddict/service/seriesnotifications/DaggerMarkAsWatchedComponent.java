/*
 * Fills a MarkAsWatchedReceiver's two fields from values that an AppComponent provides. A caller
 * gets a Builder, sets the AppComponent, builds, then calls inject. Injection writes each field
 * through ReceiverMembersInjector. It throws NullPointerException if the AppComponent returns null
 * for either value.
 */
package com.dornetor.tvaddict.service.seriesnotifications;

import com.dornetor.tvaddict.di2.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerMarkAsWatchedComponent implements MarkAsWatchedComponent {
  private AppComponent appComponent;

  private MarkAsWatchedReceiver injectReceiver(MarkAsWatchedReceiver instance) {
    // Each provided value passes a null check before it is assigned, so a receiver never ends up
    // half-injected with a null field silently stored.
    ReceiverMembersInjector.injectEpisodeRepository(
        instance,
        Preconditions.checkNotNull(
            appComponent.getServiceSettings(),
            "Cannot return null from a non-@Nullable component method"));
    ReceiverMembersInjector.injectLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.getConnectivityMonitor(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DaggerMarkAsWatchedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MarkAsWatchedReceiver receiver) {
    injectReceiver(receiver);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MarkAsWatchedComponent build() {
      // build refuses to run without an AppComponent, so injectReceiver can use appComponent
      // without its own null check; setAppComponent also rejects null directly.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMarkAsWatchedComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
