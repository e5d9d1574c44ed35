/*
 * Module that keeps the Context it was constructed with and returns that same reference from
 * provideContext.
 */
package toolkit.android.injection;

import android.content.Context;

/**
 * The application module's base: it provides the application context it was given.
 */
public class BaseModule {

  private final Context context;

  public BaseModule(Context context) {
    this.context = context;
  }

  public Context provideContext() {
    return context;
  }
}
