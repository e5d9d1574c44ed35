// Stand-in for Google Sign-In (play-services-auth): no real accounts; the sign-in intent's result
// gives one fixed-form stand-in Google user built from what the result intent carries.
// An API a GoogleApiClient is built with; O is the type of its options.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
