package toolkit.android.injection;

/**
 * The application component's base: the parent the screen components are built from.
 */
public interface BaseComponent
    extends mvp.base.component.ApplicationComponent, mvp.base.component.BaseComponent {
}
