/*
 * Activity view container base that makes the superclass's G(), I(), F() and a(requestCode,
 * resultCode, data) final and routes them to the overridable hooks onResume, onBackPressed and
 * onActivityResult. G() itself does nothing. onViewReady runs only through ready(), which
 * mvp.core.ui.BaseActivity.attach calls before handing the presenter to a. Every hook defaults to
 * doing nothing or returning false.
 */
package mvp.core;

import android.content.Intent;
import android.view.MenuItem;

import mvp.core.ui.BaseActivity;

/**
 * The old home's activity view container: j.a.g_2 with the readable hooks its subclass overrides.
 */
public abstract class ActivityViewContainer<P extends j.a.a_2> extends j.a.g_2<P> implements BaseViewContainer {

  public ActivityViewContainer(BaseActivity activity, P presenter) {
    super(activity, presenter);
  }

  public BaseActivity getActivity() {
    return (BaseActivity) D();
  }

  public P getPresenter() {
    return E();
  }

  /** Made ready by the activity base before its presenter is attached: see ready(). */
  @Override
  protected final void G() {
  }

  /** Runs onViewReady: the presenter shows its first items on the bound views as it is attached. */
  public final void ready() {
    onViewReady();
  }

  /** The activity's content view is set and the presenter is attached. */
  protected void onViewReady() {
  }

  @Override
  public final void I() {
    onResume();
  }

  public void onResume() {
  }

  @Override
  public final boolean F() {
    // F() answers with onBackPressed's result, which is false unless a subclass overrides it.
    return onBackPressed();
  }

  /** True when the back press is consumed here. */
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public final void a(int requestCode, int resultCode, Intent data) {
    onActivityResult(requestCode, resultCode, data);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  /** A tap on the activity's options menu: true when handled here. */
  public boolean onOptionsItemSelected(MenuItem item) {
    // When this returns false, BaseActivity.onOptionsItemSelected asks its superclass instead.
    return false;
  }
}
