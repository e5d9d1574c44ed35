package com.dornetor.tvaddict.features.linkguestaccount;

import f.a.x.g_2;

/** Maps the result of linking to the credentials that were linked. */
public final class LinkAccountMapper implements g_2 {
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
