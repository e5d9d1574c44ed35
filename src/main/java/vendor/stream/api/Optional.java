/*
 * Container for one non-null value or none. A null field stands for empty, so a present Optional
 * never holds null.
 */
package vendor.stream.api;

import vendor.stream.api.function.Consumer;

import java.util.NoSuchElementException;

public class Optional<T> {
    /**
     * One shared instance serves every empty() call, cast to the caller's type since it holds no
     * value.
     */
    private static final Optional<?> EMPTY = new Optional<>();
    private final T             value;

    private Optional() {
        this.value = null;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<T>(value);
    }

    public static <T> Optional<T> empty() {
        @SuppressWarnings("unchecked")
        Optional<T> t = (Optional<T>) EMPTY;
        return t;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Optional)) {
            return false;
        }

        Optional<?> other = (Optional<?>) obj;
        // Compares held values with null-tolerant equality, so two empty Optionals are equal.
        return Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value != null
            ? String.format("Optional[%s]", value)
            : "Optional.empty";
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    private Optional(T value) {
        // Rejects null, so of(null) throws NullPointerException instead of making an empty
        // Optional.
        this.value = Objects.requireNonNull(value);
    }

    /**
     * Runs exactly one of the two callbacks, depending on whether a value is held.
     */
    public void ifPresentOrElse(Consumer<? super T> action, Runnable emptyAction) {
        if (value != null) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }
}
