package com.dornetor.tvaddict.api.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Hands out the request manager as GlideRequestManager so loads return GlideRequestBuilder.
 */
public final class GlideProvider {

    /*
     * Get a GlideRequestManager that allows request options to be cast to our GlideRequestOptions class
     */
    public static GlideRequestManager getGlideRequestManager(Context context) {
        // Throws ClassCastException if Glide.with returns any other RequestManager subclass.
        return (GlideRequestManager) Glide.with(context);
    }

}
