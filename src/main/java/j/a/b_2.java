package j.a;

/**
 * The view of a screen in the MVP framework: what its presenter drives.
 */
public interface b_2 {
}
