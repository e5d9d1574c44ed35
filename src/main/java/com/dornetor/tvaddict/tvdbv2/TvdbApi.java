/*
 * Declares an empty public class with no fields or methods.
 */
package com.dornetor.tvaddict.tvdbv2;

public class TvdbApi {
}
