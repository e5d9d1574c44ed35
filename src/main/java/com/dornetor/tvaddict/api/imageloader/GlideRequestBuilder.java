package com.dornetor.tvaddict.api.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/*
 * Extension of Glide's request builder that allows GlideRequestOptions to be returned from our custom GlideRequestManager
 * as well as the native method. Can easily be extended to support any custom GlideRequestOptions methods
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, GlideRequestManager.as, can create builders.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * A clone keeps the runtime class, so this cast holds as long as the superclass clones this
     * builder.
     */
    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType> clone() {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Custom GlideRequestOptions method to include our additional custom options. Automatically
     * uses the existing options if provided.
     */
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType> placeholder(
            int resourceId) {
        // Glide 4.16's builder holds its own options: this sets the placeholder on this builder.
        super.placeholder(resourceId);

        // Returns this builder, so callers can chain it or call it as a separate statement on the
        // same builder.
        return this;
    }

    /**
     * Uses the same pattern as placeholder() for the error drawable resource.
     */
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType> error(int resourceId) {
        super.error(resourceId);

        return this;
    }

    /**
     * These overrides only narrow the return type. The casts depend on the superclass returning
     * this builder, whose runtime class is GlideRequestBuilder when GlideRequestManager.as created
     * it.
     */
    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * The unchecked cast keeps the builder's type parameter. It fails at runtime if the superclass
     * returns a builder of another class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @SuppressWarnings("unchecked")
    @Override
    public com.dornetor.tvaddict.api.imageloader.GlideRequestBuilder<TranscodeType> load(String model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }
}
