/*
 * Activity base that maps the superclass's a(parent) and g() onto buildComponent and
 * getComponentClass, casting the parent to BaseComponent. attachView forwards a typed
 * presenter-view pair to a.
 */
package mvp.base.activity;

import j.a.j.d_2;
import mvp.base.MvpView;
import mvp.base.Presenter;
import mvp.base.component.ActivityComponent;
import mvp.base.component.BaseComponent;

/**
 * A readable name of the MVP framework's activity base (j.a.i.a_2).
 */
public abstract class MvpActivity extends j.a.i.a_2 {

  protected abstract ActivityComponent buildComponent(BaseComponent component);

  protected abstract Class<? extends ActivityComponent> getComponentClass();

  @Override
  protected final d_2 a(j.a.j.a_2 parentComponent) {
    // A parent lacking BaseComponent throws ClassCastException here; toolkit's BaseComponent
    // implements it.
    return buildComponent((BaseComponent) parentComponent);
  }

  @Override
  protected final Class<? extends d_2> g() {
    return getComponentClass();
  }

  protected <V extends MvpView> void attachView(Presenter<V> presenter, V view) {
    a(presenter, view);
  }
}
