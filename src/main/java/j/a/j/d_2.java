package j.a.j;

/**
 * A screen component: it injects its target's dependencies.
 */
public interface d_2<T> {
  void a(T target);
}
