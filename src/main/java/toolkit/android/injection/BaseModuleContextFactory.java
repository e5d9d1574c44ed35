/*
 * Dagger factory, made through create(module), whose get() asks the module's provideContext()
 * again on every call, with nothing cached here.
 */
package toolkit.android.injection;

import android.content.Context;
import dagger.internal.Factory;

/**
 * Provides the context held by a BaseModule.
 */
public final class BaseModuleContextFactory implements Factory<Context> {

  private final BaseModule module;

  private BaseModuleContextFactory(BaseModule module) {
    this.module = module;
  }

  public static BaseModuleContextFactory create(BaseModule module) {
    return new BaseModuleContextFactory(module);
  }

  @Override
  public Context get() {
    return module.provideContext();
  }
}
