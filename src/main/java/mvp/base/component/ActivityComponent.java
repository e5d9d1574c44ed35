/*
 * Screen component whose default a(target) forwards to inject, the only method implementers write.
 */
package mvp.base.component;

/**
 * The readable name of a screen component (j.a.j.d_2).
 */
public interface ActivityComponent<T> extends j.a.j.d_2<T> {
  void inject(T target);

  @Override
  default void a(T target) {
    inject(target);
  }
}
