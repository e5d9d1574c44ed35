/*
 * Supplies StringFormatter instances to Dagger from two String providers, and both providers are
 * asked again on every get.
 */
package com.dornetor.tvaddict.di;

public final class FormatterFactory implements dagger.internal.Factory<StringFormatter> {
    private final javax.inject.Provider<String> first;

    private final javax.inject.Provider<String> second;

    public FormatterFactory(javax.inject.Provider<String> first, javax.inject.Provider<String> second) {
        this.first = first;
        this.second = second;
    }

    public static FormatterFactory create(javax.inject.Provider<String> first, javax.inject.Provider<String> second) {
        return new FormatterFactory(first, second);
    }

    public static StringFormatter newInstance(javax.inject.Provider<String> first, javax.inject.Provider<String> second) {
        // Both providers are String-typed, so their order matters: the first value becomes the
        // formatter's fallback for an empty label and the second becomes the word printed after
        // the number.
        return new StringFormatter(first.get(), second.get());
    }

    @Override
    public StringFormatter get() {
        return newInstance(first, second);
    }
}
