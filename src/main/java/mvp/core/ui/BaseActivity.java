/*
 * Activity base that maps a(parent) and g() onto createPresenter and getPresenterClass, casting
 * between ScreenComponent and d_2. attach readies and remembers any ActivityViewContainer before
 * passing the presenter-view pair to a. Options-menu taps go to that remembered container before
 * the superclass.
 */
package mvp.core.ui;

import android.view.MenuItem;

import j.a.j.d_2;
import mvp.core.ActivityViewContainer;
import mvp.core.BaseViewContainer;
import mvp.core.Presenter;
import mvp.core.di.ParentComponent;
import mvp.core.di.ScreenComponent;

/**
 * The old home's activity base (j.a.i.a_2): it hosts the activity's view container and the
 * sections (j.a.e_2) attached to it one after another, and hands its options menu taps to the
 * activity's view container.
 */
public abstract class BaseActivity extends j.a.i.a_2 {

  /**
   * Null until an ActivityViewContainer is attached; a later one replaces it.
   */
  private ActivityViewContainer<?> viewContainer;

  protected abstract ScreenComponent createPresenter(ParentComponent component);

  protected abstract Class<? extends ScreenComponent> getPresenterClass();

  @Override
  protected final d_2 a(j.a.j.a_2 parentComponent) {
    // A result that is not also a d_2 throws ClassCastException here.
    return (d_2) createPresenter((ParentComponent) parentComponent);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected final Class<? extends d_2> g() {
    return (Class<? extends d_2>) getPresenterClass();
  }

  @SuppressWarnings("unchecked")
  public void attach(Presenter presenter, BaseViewContainer view) {
    if (view instanceof ActivityViewContainer) {
      viewContainer = (ActivityViewContainer<?>) view;
      // ready() runs before the pair reaches a, so onViewReady always comes first.
      viewContainer.ready();
    }
    a((j.a.a_2<BaseViewContainer>) presenter, view);
  }

  /** Sections are attached with attach; the pairs need no registry here. */
  public void registerViewContainer(Class<?> presenterClass, Class<?> viewContainerClass) {
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The superclass is asked only when no container is held or the container returns false.
    return (viewContainer != null && viewContainer.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
  }
}
