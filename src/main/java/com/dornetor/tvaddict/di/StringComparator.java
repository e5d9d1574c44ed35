/*
 * Orders strings lexicographically through String.compareTo; a null on either side throws
 * NullPointerException.
 */
package com.dornetor.tvaddict.di;

public class StringComparator {

    public int compare(String left, String right) {
        return left.compareTo(right);
    }
}
