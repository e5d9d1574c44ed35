/*
 * Ties the presenters and views to the activity lifecycle. onCreate gets or builds the screen
 * component for g() and injects the activity. The activity keeps one whole-screen presenter and
 * view and at most one current section with its presenter. Lifecycle calls reach only the
 * whole-screen view, back presses try the section first, and onDestroy detaches both presenters.
 */
package j.a.i;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import j.a.b_2;
import j.a.g_2;
import j.a.j.d_2;
import j.a.j.e_2;

/**
 * The activity base: on creation it gets its screen component (built by a from the application's
 * component, or kept from before a configuration change) and injects itself with it; once the
 * screen attaches its presenter and view (a(presenter, view)), the view gets the activity's
 * lifecycle and the presenter is unbound when the activity is destroyed.
 */
public abstract class a_2 extends AppCompatActivity {

  private j.a.a_2<?> presenter;
  private g_2<?> container;
  private j.a.a_2<?> sectionPresenter;
  private j.a.e_2<?> section;

  /** Builds this screen's component from its parent. */
  protected abstract d_2 a(j.a.j.a_2 parentComponent);

  /** The class of this screen's component. */
  protected abstract Class<? extends d_2> g();

  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A component stored under this screen's class is kept through a recreation that is not
    // finishing, so the new activity injects from the same component. Only when none is stored is
    // one built with a from the parent and stored.
    d_2 component = e_2.b().screenComponent(g());
    if (component == null) {
      component = a(e_2.b().a());
      e_2.b().putScreenComponent(g(), component);
    }
    component.a(this);
  }

  /** Shows the up arrow in the action bar, where the screen has one. */
  protected void a(boolean showHomeAsUp) {
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
  }

  /**
   * Attaches the view to the presenter, then tells the view it is ready. A section (j.a.e_2)
   * replaces the section attached before it, which is taken down (J) and its presenter detached;
   * its layout goes in first, it is bound once its presenter is attached, then told it is shown (K).
   */
  protected <V extends b_2> void a(j.a.a_2<V> presenter, V view) {
    // A section returns early, so it never replaces presenter or container and gets no start,
    // resume, stop or result calls.
    if (view instanceof j.a.e_2) {
      // The previous section is detached first, so at most one section presenter is attached. The
      // first time, sectionPresenter is null and nothing is detached.
      detachSection();
      sectionPresenter = presenter;
      section = (j.a.e_2<?>) view;
      // Its layout goes into its frame first: some section presenters bind the views on attach,
      // others once attached (a()), when the presenter's streams are subscribed.
      section.viewReady();
      presenter.attachView(view);
      section.a();
      section.K();
      return;
    }
    // The presenter is attached before viewReady, so G runs with it attached. A view that is not a
    // g_2 still has its presenter kept for onDestroy, but the view gets no lifecycle calls.
    this.presenter = presenter;
    presenter.attachView(view);
    if (view instanceof g_2) {
      container = (g_2<?>) view;
      container.viewReady();
    }
  }

  private void detachSection() {
    if (sectionPresenter != null) {
      // The section's J runs while its presenter is still attached; then the presenter detaches.
      section.J();
      sectionPresenter.detachView();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (container != null) container.J();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (container != null) container.I();
  }

  @Override
  protected void onStop() {
    if (container != null) container.K();
    super.onStop();
  }

  @Override
  public void onBackPressed() {
    // Only when neither the section nor the container exists or returns true does the default back
    // handling run. For example, a section returning true ends it, and the container is never
    // asked.
    if ((section == null || !section.F()) && (container == null || !container.F())) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (container != null) container.a(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    // Presenters detach on every destroy. The component is removed only when finishing, so
    // onCreate reuses it after a rotation.
    if (presenter != null) presenter.detachView();
    detachSection();
    if (isFinishing()) e_2.b().removeScreenComponent(g());
    super.onDestroy();
  }
}
