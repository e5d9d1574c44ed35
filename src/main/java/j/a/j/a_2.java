package j.a.j;

/**
 * The application's component, the parent every screen component is built from.
 */
public interface a_2 {
}
