/*
 * Subclasses Glide's RequestManager so each builder it hands out is a GlideRequestBuilder and its
 * default options are GlideRequestOptions; GlideProvider casts Glide.with(context) to this type.
 * Builders are created in as(). asBitmap, asDrawable and load(String) narrow the base results with
 * casts that rely on Glide building those builders through as().
 */
package com.dornetor.tvaddict.api.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/*
 * Extension of Glide's request manager that enables all of our custom methods to be accessible
 * using GlideProvider.getGlideRequestManager(context)
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Wrap plain options in GlideRequestOptions so that builders keep returning our options type
        if (requestOptions instanceof com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Copies the given options into a fresh GlideRequestOptions rather than keeping the
            // original object.
            super.setRequestOptions(new com.dornetor.tvaddict.api.imageloader.GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<Bitmap> asBitmap() {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<Drawable> asDrawable() {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <ResourceType> com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passing this manager ties each builder's requests to the manager's lifecycle; glide and
        // context are fields inherited from RequestManager.
        return new com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<Drawable> load(String string) {
        // The base load(String) goes through asDrawable, so its result is already a
        // GlideRequestBuilder.
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<Drawable>) super.load(string);
    }
}
