package mvp.core;

/**
 * The old home's name for any presenter of the MVP framework (j.a.a_2 implements it).
 */
public interface Presenter {
}
