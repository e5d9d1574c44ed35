/*
 * Activity view container base that exposes the superclass's D() and E() as getActivity and
 * getPresenter, and getView looks up android.R.id.content through D(). Its final a(requestCode,
 * resultCode, data) passes straight to onActivityResult, so subclasses override that method
 * instead. bindViews and onActivityResult do nothing by default.
 */
package mvp.base;

import android.content.Intent;
import android.view.View;

/**
 * The readable name of the MVP framework's activity view container (j.a.g_2).
 */
public abstract class ViewContainer<P extends Presenter> extends j.a.g_2<P> {

  public ViewContainer(j.a.i.a_2 activity, P presenter) {
    super(activity, presenter);
  }

  public j.a.i.a_2 getActivity() {
    return D();
  }

  public P getPresenter() {
    return E();
  }

  /** The activity's content view. */
  public View getView() {
    return D().findViewById(android.R.id.content);
  }

  /**
   * Binds the views. The presenter asks for it once it is attached (its views declare bindViews),
   * so the view-ready hook does not call it a second time.
   */
  public void bindViews() {
  }

  @Override
  public final void a(int requestCode, int resultCode, Intent data) {
    onActivityResult(requestCode, resultCode, data);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
