/*
 * Implementers write inject, and the inherited a always forwards to it.
 */
package injection.core.registry;

/**
 * A readable name of a component that injects its target (j.a.j.d_2).
 */
public interface Injector<T> extends j.a.j.d_2<T> {
  void inject(T target);

  @Override
  default void a(T target) {
    inject(target);
  }
}
