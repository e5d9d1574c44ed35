/*
 * Static setters that write an injected ConsentPresenter and Logger directly into
 * ConsentActivity's protected fields, which they can reach because both classes share a package.
 */
package com.dornetor.tvaddict.features.adconsent.presentation;

import com.dornetor.tvaddict.logging.Logger;


public final class ConsentActivityMembersInjector {
  public static void injectPresenter(final ConsentActivity instance, final ConsentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorReporter(final ConsentActivity instance, final Logger errorReporter) {
    instance.errorReporter = errorReporter;
  }
}
