/*
 * Narrows the return type of Glide's chained RequestOptions methods to GlideRequestOptions so
 * calls can be chained without losing the subtype. Each override calls the base method and casts
 * the result. The cast holds because Glide returns either this object or a clone, and a clone
 * keeps the runtime class. GlideImageLoader uses withTransformation to wrap a Bitmap
 * transformation, and GlideRequestManager wraps plain options in this type.
 */
package com.dornetor.tvaddict.api.imageloader;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extension of Glide's options class that allows options that are specific to application are
 * returned from chained builder methods as GlideRequestOptions rather than RequestOptions.
 * Can easily be extended to support any custom options added
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * After lock, Glide rejects further changes to this object with an exception unless autoClone
     * is on; the return value is this same instance.
     */
    @Override
    public final GlideRequestOptions lock() {
        super.lock();
        return this;
    }

    @Override
    public final GlideRequestOptions optionalCenterCrop() {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestOptions optionalCenterInside() {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestOptions optionalCircleCrop() {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.optionalCircleCrop();
    }

    /**
     * Starts from empty options, so the result carries only this transformation; GlideImageLoader
     * passes either one BlurTransformation or a MultiTransformation of several effects.
     */
    public static GlideRequestOptions withTransformation(Transformation<Bitmap> transformation) {
        return new com.dornetor.tvaddict.api.imageloader.GlideRequestOptions().transform(transformation);
    }

    /**
     * The clone keeps the GlideRequestOptions runtime class, and a clone of locked options is
     * unlocked so it can be changed.
     */
    @Override
    public final GlideRequestOptions clone() {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.clone();
    }

    @Override
    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    /**
     * Takes an Android drawable resource id, shown while the request is running.
     */
    @Override
    public final GlideRequestOptions placeholder(int resourceId) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestOptions priority(Priority priority) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.priority(priority);
    }

    /**
     * The resource id is shown when the load fails.
     */
    @Override
    public final GlideRequestOptions error(int resourceId) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.error(resourceId);
    }

    @Override
    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public final GlideRequestOptions override(int width, int height) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final GlideRequestOptions signature(Key signature) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.signature(signature);
    }

    @Override
    public final <T> GlideRequestOptions set(Option<T> option, T value) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final GlideRequestOptions decode(Class<?> decodeClass) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.decode(decodeClass);
    }

    @Override
    public final GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Through Glide, the transformation applies to Bitmap resources and to drawables that wrap
     * bitmaps.
     */
    @Override
    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.transform(transformation);
    }

    /**
     * Copies the values set on the other options onto this object; GlideRequestManager converts
     * plain RequestOptions this way.
     */
    @Override
    public final GlideRequestOptions apply(BaseRequestOptions<?> other) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.apply(other);
    }

    /**
     * Locks this object and makes each later change return a modified copy instead of altering it.
     */
    @Override
    public final GlideRequestOptions autoClone() {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestOptions) super.autoClone();
    }

}
