/*
 * Binding built from a Logger; it keeps no fields.
 */
package com.dornetor.tvaddict.logging.binding;

import com.dornetor.tvaddict.logging.Logger;

public class LoggerBinding implements Binding {

  public LoggerBinding(Logger logger) {
    super();
  }
}
