/*
 * Single-pass, lazy sequence built on one iterator plus a close-handler holder. Factories wrap a
 * source in an iterator. filter, map and flatMap wrap the current iterator in another and pass the
 * same holder on, so nothing runs until a terminal call such as forEach, reduce, findFirst or
 * toList pulls elements. Terminal calls advance the shared iterator, so a stream and each stream
 * derived from it can be consumed only once.
 */
package vendor.stream.api;

import vendor.stream.api.function.BiFunction;
import vendor.stream.api.function.Consumer;
import vendor.stream.api.function.Function;
import vendor.stream.api.function.Predicate;
import vendor.stream.api.internal.Compose;
import vendor.stream.api.internal.Params;
import vendor.stream.api.iterator.IterableIterator;
import vendor.stream.api.operator.ArrayIterator;
import vendor.stream.api.operator.ConcatIterator;
import vendor.stream.api.operator.FilterIterator;
import vendor.stream.api.operator.FlatMapIterator;
import vendor.stream.api.operator.MapIterator;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Stream<T> implements Closeable {
    /**
     * Once this holder exists, it is passed to each stream derived from this one. Closing any of
     * them then runs the handler for all of them and clears it.
     */
    private final Params closeHandler;
    private final Iterator<? extends T> iterator;

    private Stream(Iterable<? extends T> iterable) {
        this(null, new IterableIterator(iterable));
    }

    private Stream(Iterator<? extends T> iterator) {
        this(null, iterator);
    }

    Stream(Params closeHandler, Iterator<? extends T> iterator) {
        this.closeHandler = closeHandler;
        this.iterator = iterator;
    }

    public static <K, V> Stream<Map.Entry<K, V>> fromMap(Map<K, V> map) {
        Objects.requireNonNull(map);
        return new Stream<>(map.entrySet());
    }

    public static <T> Stream<T> empty() {
        return ofIterable(Collections.emptyList());
    }

    public static <T> Stream<T> ofIterable(Iterable<? extends T> iterable) {
        Objects.requireNonNull(iterable);
        return new Stream<>(iterable);
    }

    @SafeVarargs
    public static <T> Stream<T> of(T... values) {
        Objects.requireNonNull(values);
        if (values.length == 0) {
            return empty();
        }

        return new Stream<>(new ArrayIterator<T>(values));
    }

    public static <T> Stream<T> concat(Stream<? extends T> a, Stream<? extends T> b) {
        Objects.requireNonNull(a);
        Objects.requireNonNull(b);
        // Closing the result runs, through onClose, a handler built from both input streams.
        return new Stream<T>(new ConcatIterator<T>(a.iterator, b.iterator)).onClose(Compose.closeables(a, b));
    }

    public Stream<T> filter(Predicate<? super T> predicate) {
        return new Stream<>(closeHandler, new FilterIterator<T>(iterator, predicate));
    }

    public <R> Stream<R> map(Function<? super T, ? extends R> mapper) {
        return new Stream<>(closeHandler, new MapIterator<T, R>(iterator, mapper));
    }

    public <R> Stream<R>
        flatMap(Function<? super T, ? extends Stream<? extends R>> mapper) {
        return new Stream<>(closeHandler, new FlatMapIterator<T, R>(iterator, mapper));
    }

    public void forEach(Consumer<? super T> consumer) {
        while (iterator.hasNext()) {
            consumer.accept(iterator.next());
        }
    }

    /**
     * The first element seeds the result, and each later one is folded in; for 1, 2, 3 with
     * addition that goes 1, then 3, then 6. An empty stream gives an empty Optional, and a null
     * result makes Optional.of throw.
     */
    public Optional<T> reduce(BiFunction<T, T, T> accumulator) {
        boolean empty = true;
        T result = null;
        while (iterator.hasNext()) {
            T i = iterator.next();
            if (empty) {
                empty = false;
                result = i;
            } else {
                result = accumulator.apply(result, i);
            }
        }

        return empty ? Optional.empty() : Optional.of(result);
    }

    /**
     * Pulls at most one element, leaving the iterator positioned just after it.
     */
    public Optional<T> findFirst() {
        if (iterator.hasNext()) {
            return Optional.of(iterator.next());
        }
        return Optional.empty();
    }

    public List<T> toList() {
        List<T> result = new ArrayList<T>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }

    @Override
    public void close() {
        if (closeHandler != null) {
            Runnable handler = closeHandler.closeHandler;
            if (handler != null) {
                handler.run();
                // Clearing the handler after running it makes any repeated close call do nothing.
                closeHandler.closeHandler = null;
            }
        }
    }

    /**
     * Returns the live iterator, so advancing it advances the stream.
     */
    public Iterator<? extends T> iterator() {
        return iterator;
    }

    public Stream<T> onClose(Runnable handler) {
        Objects.requireNonNull(handler);
        // an existing handler holder is shared and extended in place
        Params newHandler = closeHandler;
        if (newHandler == null) {
            newHandler = new Params();
            newHandler.closeHandler = handler;
        } else {
            newHandler.closeHandler = Compose.runnables(newHandler.closeHandler, handler);
        }

        // The new stream shares this stream's iterator, so consuming either one consumes both.
        return new Stream<T>(newHandler, iterator);
    }
}
