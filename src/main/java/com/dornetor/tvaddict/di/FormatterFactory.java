package com.dornetor.tvaddict.di;

public final class FormatterFactory implements e.c.b_2<StringFormatter> {
    private final g.a.a_2<String> first;

    private final g.a.a_2<String> second;

    public FormatterFactory(g.a.a_2<String> first, g.a.a_2<String> second) {
        this.first = first;
        this.second = second;
    }

    public static FormatterFactory create(g.a.a_2<String> first, g.a.a_2<String> second) {
        return new FormatterFactory(first, second);
    }

    /**
     * Both suppliers yield a String, so their order matters. The first becomes the fallback for
     * empty input, and the second becomes the fixed middle word.
     */
    public static StringFormatter newInstance(g.a.a_2<String> first, g.a.a_2<String> second) {
        return new StringFormatter(first.get(), second.get());
    }

    @Override
    public StringFormatter get() {
        return newInstance(first, second);
    }
}
