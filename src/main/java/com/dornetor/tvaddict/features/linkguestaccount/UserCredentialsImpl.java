/*
 * Concrete value class behind UserCredentials. The builder ensures both fields are present and
 * non-null, so equals, hashCode and toString use them without null checks. Equality compares
 * against any UserCredentials through its getters.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import com.google.firebase.auth.AuthCredential;

final class UserCredentialsImpl extends UserCredentials {

  private final AuthCredential authCredential;
  private final String displayName;

  @Override
  public AuthCredential getAuthCredential() {
    return authCredential;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserCredentials) {
      UserCredentials that = (UserCredentials) o;
      return (this.authCredential.equals(that.getAuthCredential()))
          && (this.displayName.equals(that.getDisplayName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two field hashes with a prime multiplier and lets int overflow wrap; with both
    // hashes 0, h becomes 1000003 times 1000003, which wraps to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= this.authCredential.hashCode();
    h *= 1000003;
    h ^= this.displayName.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "UserCredentials{"
        + "authCredential=" + authCredential + ", "
        + "displayName=" + displayName
        + "}";
  }

  private UserCredentialsImpl(AuthCredential authCredential, String displayName) {
    this.authCredential = authCredential;
    this.displayName = displayName;
  }

  static final class UserCredentialsBuilder extends Builder {
    private AuthCredential authCredential;
    private String displayName;

    @Override
    public Builder setAuthCredential(AuthCredential authCredential) {
      // Nulls are rejected at set time, so the error points at the offending setter rather than at
      // build.
      if (authCredential == null) {
        throw new NullPointerException("Null authCredential");
      }
      this.authCredential = authCredential;
      return this;
    }

    @Override
    public Builder setDisplayName(String displayName) {
      if (displayName == null) {
        throw new NullPointerException("Null displayName");
      }
      this.displayName = displayName;
      return this;
    }

    @Override
    public UserCredentials build() {
      // Names of unset properties are collected so one exception lists them all; with neither set
      // the message is "Missing required properties: authCredential displayName".
      String missing = "";
      if (this.authCredential == null) {
        missing += " authCredential";
      }
      if (this.displayName == null) {
        missing += " displayName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new UserCredentialsImpl(
          this.authCredential,
          this.displayName);
    }
  }

}
