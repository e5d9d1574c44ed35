/*
 * Writes log lines to Android logcat under one fixed tag, but only while the injected
 * LoggingSwitch reports enabled. Each line is the tag object's simple class name, a dash, and then
 * the message. The throwable overload of error also reports to Crashlytics, whatever the switch
 * says.
 */
package com.dornetor.tvaddict.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsLogger implements Logger {
  private LoggingSwitch enabledCheck;

  public CrashlyticsLogger(LoggingSwitch isLoggingEnabledCheck) {
    this.enabledCheck = isLoggingEnabledCheck;
  }

  @Override public void error(Object tag, String message) {
    if (enabledCheck.isEnabled()) {
      Log.e("SNAZZY", String.format("%1$s - %2$s", tagOf(tag), message));
    }
  }

  @Override public void debug(Object tag, String message) {
    if (enabledCheck.isEnabled()) {
      Log.d("SNAZZY", String.format("%1$s - %2$s", tagOf(tag), message));
    }
  }

  @Override public void info(Object tag, String message) {
    if (enabledCheck.isEnabled()) {
      Log.i("SNAZZY", String.format("%1$s - %2$s", tagOf(tag), message));
    }
  }

  @Override
  public void error(Object tag, Throwable throwable) {
    if (enabledCheck.isEnabled()) {
      Log.e("SNAZZY", String.format("%1$s - %2$s", tagOf(tag), messageOf(throwable)));
    }
    // Runs outside the switch check, so exceptions reach Crashlytics even when logcat output is
    // off.
    Crashlytics.logException(throwable);
  }

  private String tagOf(Object tag) {
    // Uses the tag object's runtime class, so a null tag throws NullPointerException.
    return tag.getClass().getSimpleName();
  }

  private String messageOf(Throwable throwable) {
    String message = "Throwable null";
    if (throwable != null) {
      message = "No message in throwable";
      if (throwable.getMessage() != null) {
        message = throwable.getMessage();
      }
    }
    return message;
  }
}
