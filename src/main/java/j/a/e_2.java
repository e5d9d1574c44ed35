/*
 * The activity, presenter, parent frame and layout are all fixed at construction. viewReady runs
 * G, and the activity calls it once each time it attaches a section. The other hooks are empty
 * defaults for subclasses to override. F returns false, so the back press goes on to the next
 * handler.
 */
package j.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A section of a screen: a view container whose layout is inflated into a frame of its activity
 * (the parent view group) just before its presenter is attached, then bound by a() once it is.
 */
public abstract class e_2<P> implements mvp.core.BaseViewContainer {

  private final j.a.i.a_2 activity;
  private final P presenter;
  private final ViewGroup parent;
  private final int layoutResId;

  public e_2(j.a.i.a_2 activity, P presenter, ViewGroup parent, int layoutResId) {
    this.activity = activity;
    this.presenter = presenter;
    this.parent = parent;
    this.layoutResId = layoutResId;
  }

  public j.a.i.a_2 D() {
    return activity;
  }

  public P E() {
    return presenter;
  }

  /** Back pressed: true when the section handled it. */
  public boolean F() {
    return false;
  }

  /** The section is shown: its layout goes into its frame, before its presenter is attached. */
  protected void G() {
    // With attachToRoot true the inflated views join the parent at once, and inflate returns the
    // parent rather than the new root, so its result is not kept. Each call adds another copy of
    // the layout.
    LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, true);
  }

  public final void viewReady() {
    G();
  }

  /** Binds the section's views; its layout is in the frame and its presenter attached. */
  public void a() {
  }

  /** The section is taken down (replaced, or its screen destroyed), before its presenter is detached. */
  public void J() {
  }

  /** The section is shown: its views are bound and its presenter attached. */
  public void K() {
  }
}
