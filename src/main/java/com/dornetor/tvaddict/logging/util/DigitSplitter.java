/*
 * Splits on each non-digit: "8:00 PM" yields ["8", "00"] because trailing empty strings are
 * dropped.
 */
package com.dornetor.tvaddict.logging.util;

public class DigitSplitter {
    public static String[] splitDigits(String inputDigits) {
        String[] timeString = inputDigits.split("[^0-9]");
        return timeString;
    }
}
