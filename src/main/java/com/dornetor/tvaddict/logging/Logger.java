/*
 * Logging contract with debug, info and error messages, plus an error overload that takes a
 * throwable.
 */
package com.dornetor.tvaddict.logging;

public interface Logger {
  void error(Object tag, String message);

  void debug(Object tag, String message);

  void info(Object tag, String message);

  void error(Object tag, Throwable t);
}
