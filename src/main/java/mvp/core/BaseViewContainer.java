package mvp.core;

/**
 * The old home's name for any view container: an activity's (ActivityViewContainer) or a
 * section's (j.a.e_2).
 */
public interface BaseViewContainer extends j.a.b_2 {
}
