/*
 * ScreenComponent typed by its target: a(target) receives the object of type T.
 */
package j.a.j;

/**
 * A screen component: it injects its target's dependencies.
 */
public interface d_2<T> extends mvp.core.di.ScreenComponent {
  void a(T target);
}
