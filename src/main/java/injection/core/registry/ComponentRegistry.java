/*
 * A single instance created up front. getComponent asks e_2.b() for a() on every call and keeps
 * nothing itself.
 */
package injection.core.registry;

/**
 * A readable name of the component registry (j.a.j.e_2).
 */
public final class ComponentRegistry {

  private static final ComponentRegistry INSTANCE = new ComponentRegistry();

  public static ComponentRegistry getInstance() {
    return INSTANCE;
  }

  public j.a.j.a_2 getComponent() {
    return j.a.j.e_2.b().a();
  }
}
