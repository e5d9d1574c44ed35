package mvp.core.di;

/**
 * The old home's name for the application component (j.a.j.a_2) screens are built from.
 */
public interface ParentComponent extends j.a.j.a_2 {
}
