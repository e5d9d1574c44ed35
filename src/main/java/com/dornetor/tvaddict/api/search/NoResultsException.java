/*
 * An unchecked exception whose message quotes the searched name.
 */
package com.dornetor.tvaddict.api.search;

/**
 * A series search that found nothing (the series database answers 404). The search screen shows
 * "no results" for it instead of an error (SearchFailedInput).
 */
public class NoResultsException extends RuntimeException {
    public NoResultsException(String name) {
        // For the name abc the message reads No series found for "abc".
        super("No series found for \"" + name + "\"");
    }
}
