/*
 * Presenter base whose final c() runs onAttach then bindSubscriptions, and whose final a() runs
 * onDetach then unbind. Subclasses override only these empty hooks, so they cannot skip one or
 * change the order. withView forwards an action to the superclass's a(Consumer).
 */
package mvp.base;

import java.util.function.Consumer;

/**
 * The readable name of the MVP framework's presenter (j.a.a_2), with the hooks its subclasses
 * override: attached (onAttach, bindSubscriptions) and detached (onDetach, unbind).
 */
public abstract class Presenter<V extends MvpView> extends j.a.a_2<V> {

  @Override
  protected final void c() {
    onAttach();
    bindSubscriptions();
  }

  @Override
  public final void a() {
    onDetach();
    unbind();
  }

  protected void onAttach() {
  }

  protected void bindSubscriptions() {
  }

  public void onDetach() {
  }

  public void unbind() {
  }

  protected void withView(Consumer<V> action) {
    a(action);
  }
}
