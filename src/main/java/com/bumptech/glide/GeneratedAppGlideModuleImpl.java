/*
 * Hands each module callback Glide asks of its generated module to one app module instance, and
 * supplies a request manager factory, so every request manager Glide creates is a
 * GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dornetor.tvaddict.api.imageloader.GlideRequestManager;
import com.dornetor.tvaddict.api.imageloader.TVAddictGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (api/imageloader/
 * TVAddictGlideModule); this build runs no annotation processors. Glide finds it by name and takes
 * its request manager factory, so Glide.with(..) hands out the GlideRequestManager that
 * api/imageloader/GlideProvider casts to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once with this object; applyOptions, registerComponents and isManifestParsingEnabled
     * all go to this same instance.
     */
    private final TVAddictGlideModule appGlideModule = new TVAddictGlideModule();

    /**
     * The context is ignored here; the app module receives one with every callback.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * An empty set excludes no library modules from registration.
     */
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Builds a new GlideRequestManager on each call, passing on exactly the arguments Glide
        // gives.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
