/*
 * Null-tolerant helpers for equality, hashing and null rejection: two nulls are equal, and null
 * hashes to 0.
 */
package vendor.stream.api;

public final class Objects {
  public static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  public static <T> T requireNonNull(T obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }

  public static int hashCode(Object o) {
    return o != null ? o.hashCode() : 0;
  }
}
