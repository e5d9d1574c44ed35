/*
 * Formats a number, the second stored string and a label, separated by spaces; an empty label is
 * replaced by the first stored string.
 */
package com.dornetor.tvaddict.di;

import java.util.Locale;

public class StringFormatter {
    private final String first;
    private final String second;

    public StringFormatter(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String format(int first, String second) {
        if (second.isEmpty()) {
            second = this.first;
        }
        // E.g. with stored first "a" and second "b", format(2, "") gives "2 b a".
        return String.format(Locale.getDefault(), "%1$d %2$s %3$s", first, this.second, second);
    }
}
