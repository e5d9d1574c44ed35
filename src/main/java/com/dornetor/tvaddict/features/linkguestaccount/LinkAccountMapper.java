package com.dornetor.tvaddict.features.linkguestaccount;

import io.reactivex.functions.Function;

/** Maps the result of linking to the credentials that were linked. */
public final class LinkAccountMapper implements Function {
  private final UserCredentials credentials;

  public LinkAccountMapper(UserCredentials credentials) {
    this.credentials = credentials;
  }

  /**
   * Ignores the incoming value and always returns the credentials given at construction.
   */
  @Override
  public final Object apply(Object value) throws Exception {
    return this.credentials;
  }
}
