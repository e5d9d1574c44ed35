/*
 * Hands out GoogleConsentStatusMapper objects. The factory needs no inputs, so one shared INSTANCE
 * serves all callers.
 */
package com.dornetor.tvaddict.features.consent.status;

import dagger.internal.Factory;

public final class PrivacyPreferencesFactory implements Factory<GoogleConsentStatusMapper> {
  private static final PrivacyPreferencesFactory INSTANCE = new PrivacyPreferencesFactory();

  public static PrivacyPreferencesFactory getInstance() {
    return INSTANCE;
  }

  /**
   * Even through the shared INSTANCE, each call builds a new mapper.
   */
  public static GoogleConsentStatusMapper newPreferences() {
    return new GoogleConsentStatusMapper();
  }

  @Override
  public GoogleConsentStatusMapper get() {
    return newPreferences();
  }
}
