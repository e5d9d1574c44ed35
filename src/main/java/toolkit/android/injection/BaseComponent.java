/*
 * Application component base that extends all three parent interfaces, so one component passes the
 * parent cast in every activity base.
 */
package toolkit.android.injection;

import android.app.Application;
import android.content.Context;

/**
 * The application component's base: the parent the screen components are built from.
 */
public interface BaseComponent
    extends mvp.base.component.ApplicationComponent, mvp.base.component.BaseComponent,
    mvp.core.di.ParentComponent {

  void setApplication(Application application);

  Context getContext();
}
