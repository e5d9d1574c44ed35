/*
 * Activity base that maps the superclass's a(parent) and g() onto createComponent and
 * componentClass, so a subclass supplies only an ActivityComponent and its class. It also exposes
 * attach as a typed call to a(presenter, view).
 */
package mvp.base.activity;

import j.a.j.d_2;
import mvp.base.MvpView;
import mvp.base.Presenter;
import mvp.base.component.ActivityComponent;
import mvp.base.component.ApplicationComponent;

/**
 * A readable name of the MVP framework's activity base (j.a.i.a_2).
 */
public abstract class BaseActivity extends j.a.i.a_2 {

  protected abstract ActivityComponent createComponent(ApplicationComponent applicationComponent);

  protected abstract Class<? extends ActivityComponent> componentClass();

  @Override
  protected final d_2 a(j.a.j.a_2 parentComponent) {
    // A parent that is not an ApplicationComponent fails this cast with ClassCastException.
    return createComponent((ApplicationComponent) parentComponent);
  }

  @Override
  protected final Class<? extends d_2> g() {
    return componentClass();
  }

  protected <V extends MvpView> void attach(Presenter<V> presenter, V view) {
    a(presenter, view);
  }
}
