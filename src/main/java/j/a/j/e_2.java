/*
 * A single shared instance, reached through b(), holds one application component and a map from
 * screen class to screen component. setAppComponent replaces the application component and drops
 * every screen entry. putScreenComponent overwrites any entry already stored for the same class.
 * screenComponent returns null for a class that has no entry.
 */
package j.a.j;

import java.util.HashMap;
import java.util.Map;

/**
 * The component registry: the application's component, and each screen's component by its class
 * while the screen lives, so that a screen recreated after a configuration change keeps it.
 */
public final class e_2 {

  private static final e_2 INSTANCE = new e_2();

  private a_2 appComponent;
  private final Map<Class<?>, d_2<?>> screenComponents = new HashMap<>();

  public static e_2 b() {
    return INSTANCE;
  }

  public a_2 a() {
    return appComponent;
  }

  public void setAppComponent(a_2 component) {
    appComponent = component;
    screenComponents.clear();
  }

  public d_2<?> screenComponent(Class<?> type) {
    return screenComponents.get(type);
  }

  public void putScreenComponent(Class<?> type, d_2<?> component) {
    screenComponents.put(type, component);
  }

  public void removeScreenComponent(Class<?> type) {
    screenComponents.remove(type);
  }
}
