/*
 * After super.onCreate(), registers the subclass's a() component with e_2, which also empties
 * e_2's map of screen components.
 */
package j.a.i;

import android.app.Application;
import j.a.j.e_2;

/**
 * The application base: it creates the application's component (a) and registers it, before
 * any screen is built from it.
 */
public abstract class b_2 extends Application {

  protected abstract j.a.j.a_2 a();

  @Override
  public void onCreate() {
    super.onCreate();
    e_2.b().setAppComponent(a());
  }
}
