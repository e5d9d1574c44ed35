// Stand-in for Google Sign-In (play-services-auth): no real accounts; the sign-in intent's result
// gives one fixed-form stand-in Google user built from what the result intent carries.
// The stand-in client is always connected, so the connection-failed listener is never called.
// ConnectionResult is the served one (play-services-basement).
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private GoogleApiClient() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            // The activity and listener are ignored in this stub; the SDK uses them to connect and
            // disconnect with the activity's lifecycle.
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
