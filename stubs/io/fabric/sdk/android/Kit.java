// Stand-in for Crashlytics and Fabric: reports go to logcat (android.util.Log) only.
package io.fabric.sdk.android;

public abstract class Kit {
}
