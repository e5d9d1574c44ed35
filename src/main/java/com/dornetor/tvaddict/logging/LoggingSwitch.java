package com.dornetor.tvaddict.logging;

/**
 * LoggingSwitch is used to turn logging on or off.
 */
public interface LoggingSwitch {
  /**
   * Is logging enabled
   *
   * @return true if enabled, false otherwise
   */
  boolean isEnabled();
}
