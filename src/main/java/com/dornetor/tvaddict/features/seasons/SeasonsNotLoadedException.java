/*
 * Checked exception whose message always says the seasons have not been loaded yet.
 */
package com.dornetor.tvaddict.features.seasons;

public class SeasonsNotLoadedException extends Exception {

    public SeasonsNotLoadedException() {
        super("Seasons have not been loaded yet");
    }
}
