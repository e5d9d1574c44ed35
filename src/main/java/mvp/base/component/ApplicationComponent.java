package mvp.base.component;

/**
 * A readable name of the application component (j.a.j.a_2).
 */
public interface ApplicationComponent extends j.a.j.a_2 {
}
