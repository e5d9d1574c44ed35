// Stand-in for Crashlytics and Fabric: reports go to logcat (android.util.Log) only.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static Fabric instance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (instance == null) instance = new Fabric();
        for (Kit kit : kits) Log.i("Fabric", "Initialized " + kit.getClass().getSimpleName() + " (stand-in)");
        return instance;
    }
}
