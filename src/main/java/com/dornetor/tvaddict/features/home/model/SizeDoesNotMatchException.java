/*
 * Unchecked exception that always carries the same fixed message.
 */
package com.dornetor.tvaddict.features.home.model;

public class SizeDoesNotMatchException extends RuntimeException {
    public SizeDoesNotMatchException() {
        super("Array sizes does not match :(");
    }
}
