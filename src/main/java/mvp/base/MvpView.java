package mvp.base;

/**
 * The readable name of the MVP framework's view (j.a.b_2).
 */
public interface MvpView extends j.a.b_2 {
}
