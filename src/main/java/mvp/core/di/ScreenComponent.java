package mvp.core.di;

/**
 * The old home's name for a screen component (j.a.j.d_2 extends it).
 */
public interface ScreenComponent {
}
