/*
 * Exposes a GoogleConsentRepository as the ConsentStatusSource type by returning it unchanged.
 */
package com.dornetor.tvaddict.features.consent.status;

public class PrivacyModule {

  static ConsentStatusSource providePrivacyRepository(GoogleConsentRepository repository) {
    return repository;
  }
}
