/*
 * Holds the view from attachView to detachView. attachView stores the view before calling c, and
 * detachView calls a and then b before clearing it, so all three hooks still see the view.
 * Subclasses reach the view through a(Consumer), which does nothing when no view is attached.
 */
package j.a;

import java.util.function.Consumer;

/**
 * A screen's presenter. It is attached to its view once the screen is created, binds its
 * subscriptions then (c), and unbinds them when the screen is destroyed (a, then b).
 */
public abstract class a_2<V extends b_2> implements mvp.core.Presenter {

  private V view;

  public void attachView(V view) {
    this.view = view;
    c();
  }

  public void detachView() {
    a();
    b();
    view = null;
  }

  /** Binds the presenter's subscriptions; the view is attached. */
  protected void c() {
  }

  /** Unbinds the presenter's subscriptions. */
  public void a() {
  }

  /** Last teardown, after the subscriptions are unbound. */
  public void b() {
  }

  /** Runs the action on the view while one is attached. */
  protected void a(Consumer<V> action) {
    if (view != null) {
      action.accept(view);
    }
  }
}
