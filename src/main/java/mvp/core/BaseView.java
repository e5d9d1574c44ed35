package mvp.core;

/**
 * The old home's name for the MVP framework's view (j.a.b_2).
 */
public interface BaseView extends j.a.b_2 {
}
