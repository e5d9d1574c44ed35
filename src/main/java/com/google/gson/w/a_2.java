package com.google.gson.w;

import com.google.gson.v.b_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Clients create an empty anonymous
 * subclass so that the type information can be read back at runtime.
 *
 * <p>For example, to create a type literal for {@code List<String>}:
 *
 * <p>
 * {@code a_2<List<String>> list = new a_2<List<String>>() {};}
 */
public class a_2<T> {
  /**
   * Canonical form of the type argument; equals, hashCode and toString all read this field.
   */
  final Type b;
  final Class<? super T> a;
  final int c;

  /**
   * Constructs a new type literal. Derives represented class from type
   * parameter.
   *
   * <p>Clients create an empty anonymous subclass. Doing so embeds the type
   * parameter in the anonymous class's type hierarchy so we can reconstitute it
   * at runtime despite erasure.
   */
  @SuppressWarnings("unchecked")
  protected a_2() {
    // Must run first: the raw class and the cached hash below are both computed from b.
    this.b = b(getClass());
    this.a = (Class<? super T>) b_2.e(b);
    // Cached because b is final, so the hash never changes after construction.
    this.c = b.hashCode();
  }

  /**
   * Returns the canonical form of the first type argument of the generic
   * superclass of {@code subclass}.
   */
  static Type b(Class<?> subclass) {
    Type superclass = subclass.getGenericSuperclass();
    // A subclass written without a type argument has a plain Class superclass and cannot be read
    // back.
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superclass;
    // Only the first type argument is read, matching the single parameter T.
    return b_2.b(parameterized.getActualTypeArguments()[0]);
  }

  /**
   * Unsafe. Constructs a type literal manually.
   */
  @SuppressWarnings("unchecked")
  a_2(Type type) {
    com.google.gson.v.a_2.a(type);
    this.b = b_2.b(type);
    this.a = (Class<? super T>) b_2.e(this.b);
    this.c = this.b.hashCode();
  }

  /**
   * Returns the raw (non-generic) type for this type.
   */
  public final Class<? super T> a() {
    return a;
  }

  /**
   * Gets underlying {@code Type} instance.
   */
  public final Type b() {
    return b;
  }

  /**
   * Returns the value cached at construction instead of rehashing b on each call.
   */
  @Override public final int hashCode() {
    return this.c;
  }

  @Override public final boolean equals(Object o) {
    return o instanceof a_2<?>
        && b_2.a(b, ((a_2<?>) o).b);
  }

  @Override public final String toString() {
    return b_2.h(b);
  }

  /**
   * Gets type literal for the given {@code Type} instance.
   */
  public static a_2<?> a(Type type) {
    return new a_2<Object>(type);
  }

  /**
   * Gets type literal for the given {@code Class} instance.
   */
  public static <T> a_2<T> a(Class<T> type) {
    return new a_2<T>(type);
  }

  /**
   * Gets a type literal for the parameterized type represented by applying
   * {@code typeArguments} to {@code rawType}.
   */
  public static a_2<?> a(Type rawType,
      Type... typeArguments) {
    return new a_2<Object>(b_2
        .a(null, rawType, typeArguments));
  }
}
