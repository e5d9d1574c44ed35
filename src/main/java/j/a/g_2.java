package j.a;

import android.content.Intent;

/**
 * The view of a whole activity: it holds the activity and the presenter, and gets the activity's
 * lifecycle and back presses.
 */
public abstract class g_2<P extends a_2> implements b_2 {

  private final j.a.i.a_2 activity;
  private final P presenter;

  public g_2(j.a.i.a_2 activity, P presenter) {
    this.activity = activity;
    this.presenter = presenter;
  }

  public j.a.i.a_2 D() {
    return activity;
  }

  public P E() {
    return presenter;
  }

  /** Back pressed: true when the view handled it. */
  public boolean F() {
    return false;
  }

  /** The view is created and its presenter attached. */
  protected void G() {
  }

  public final void viewReady() {
    G();
  }

  /** The activity is resumed. */
  public void I() {
  }

  /** The activity is started. */
  public void J() {
  }

  /** The activity is stopped. */
  public void K() {
  }

  /** A result came back to the activity. */
  public void a(int requestCode, int resultCode, Intent data) {
  }
}
