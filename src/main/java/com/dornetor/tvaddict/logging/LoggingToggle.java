/*
 * LoggingSwitch whose flag starts false and is never changed, so isEnabled always returns false.
 */
package com.dornetor.tvaddict.logging;

public class LoggingToggle implements LoggingSwitch {
  private boolean enabled;

  public LoggingToggle() {
    this.enabled = false;
  }

  @Override public boolean isEnabled() {
    return enabled;
  }
}
