/*
 * Immutable pair of a Firebase auth credential and a display name, created only through builder(),
 * which returns the package's concrete builder; both values are required.
 */
package com.dornetor.tvaddict.features.linkguestaccount;

import com.google.firebase.auth.AuthCredential;

public abstract class UserCredentials {

  public abstract AuthCredential getAuthCredential();

  public abstract String getDisplayName();

  public static UserCredentials.Builder builder() {
    return new UserCredentialsImpl.UserCredentialsBuilder();
  }

  public abstract static class Builder {

    public abstract Builder setAuthCredential(AuthCredential authCredential);

    public abstract Builder setDisplayName(String string);

    public abstract UserCredentials build();
  }
}
