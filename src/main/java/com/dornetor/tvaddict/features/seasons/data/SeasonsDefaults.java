/*
 * Returns the fixed debounce value of 200 that DebounceMillisFactory supplies.
 */
package com.dornetor.tvaddict.features.seasons.data;

public class SeasonsDefaults {
  static int getDebounceMillis() {
    return 200;
  }
}
