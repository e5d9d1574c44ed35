/*
 * Loads remote images into ImageView widgets through Glide as the ImageLoader implementation. Each
 * public method gets a request manager from GlideProvider, loads the URL as a Drawable with a
 * cross-fade and sets a placeholder resource. It then adds its own options before into() starts
 * the request. loadWithEffects turns each requested ImageEffect into a Bitmap transformation via
 * toTransformation and chains them into one MultiTransformation. loadImage blurs directly, and
 * loadThumbnail adds a second request for a thumbnail URL. The only state is the Context, which
 * yields the request manager and the dimension and colour resources.
 */
package com.dornetor.tvaddict.api.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dornetor.tvaddictfree2.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoader implements ImageLoader {

	/**
	 * Kept for the loader's lifetime; Glide binds each request to it, and toTransformation reads
	 * resources from it.
	 */
	private final Context context;

	public GlideImageLoader(Context context) {
		this.context = context;
	}

	@Override
	public void loadWithEffects(int drawableResId, int errorDrawable, String imageUrl, ImageView imageView, List<ImageEffect> imageEffects) {
		// Effects are converted in list order, and MultiTransformation applies them in that order,
		// so {BLUR, ROUNDED_CORNERS} blurs first and then rounds the blurred bitmap.
		List<Transformation<Bitmap>> transformations = new ArrayList<>();
		for (ImageEffect imageEffect : imageEffects) {
			transformations.add(toTransformation(imageEffect));
		}
		// An empty effects list makes Glide's MultiTransformation constructor throw
		// IllegalArgumentException.
		MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(transformations);

        GlideRequestBuilder<Drawable> drawableGlideRequestBuilder = GlideProvider.getGlideRequestManager(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade());
				// The returned builder is discarded; this works because
				// GlideRequestBuilder.placeholder returns the same builder it changed.
				drawableGlideRequestBuilder.placeholder(drawableResId);
				// The error drawable is shown instead of the image if the load fails.
				drawableGlideRequestBuilder
                .apply(GlideRequestOptions.withTransformation(multiTransformation))
                .error(errorDrawable)
				.into(imageView);
	}

	/**
	 * Load image with a placeholder
	 *
	 * @param drawableResId The drawable to show before loading has completed
	 * @param imageUrl      Url to load image from
	 * @param imageView     ImageView to load the image into
	 */
	@Override
	public void loadPlaceholder(int drawableResId, String imageUrl, ImageView imageView) {
		GlideRequestBuilder<Drawable> drawableGlideRequestBuilder = GlideProvider.getGlideRequestManager(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade());
        drawableGlideRequestBuilder.placeholder(drawableResId);
		drawableGlideRequestBuilder
		.into(imageView);
	}

	/**
	 * Load image blurred, with a placeholder
	 */
	@Override
	public void loadImage(int drawableResId, String imageUrl, ImageView imageView) {
        GlideRequestBuilder<Drawable> drawableGlideRequestBuilder = GlideProvider.getGlideRequestManager(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade());
		drawableGlideRequestBuilder.placeholder(drawableResId);
		drawableGlideRequestBuilder.apply(GlideRequestOptions.withTransformation(new BlurTransformation(25, 3)))
		.into(imageView);
	}

	/**
	 * Loads a thumbnail image and requests a full-sized image
	 *
	 * @param drawableResId The drawable to show before loading has completed
	 * @param thumbnailUrl  Thumbnail image to load quickly
	 * @param imageUrl      Url to load image from
	 * @param imageView     ImageView to load the image into
	 */
	@Override
	public void loadThumbnail(int drawableResId, String thumbnailUrl, String imageUrl, ImageView imageView) {
		GlideRequestBuilder<Drawable> drawableGlideRequestBuilder = GlideProvider.getGlideRequestManager(context)
				.load(imageUrl)
				.transition(DrawableTransitionOptions.withCrossFade());
        drawableGlideRequestBuilder.placeholder(drawableResId);

		// The thumbnail request comes from Glide.with rather than GlideProvider; both loads start
		// together and the full image replaces the thumbnail once it arrives.
		drawableGlideRequestBuilder.thumbnail(Glide.with(context).load(thumbnailUrl))
		.into(imageView);
	}

	/**
	 * Maps one effect to a new Bitmap transformation, and the blur uses the same arguments as
	 * loadImage. A null effect throws NullPointerException at the switch.
	 */
	private Transformation<Bitmap> toTransformation(ImageEffect imageEffect) {
		Transformation<Bitmap> transformation;
		switch (imageEffect) {
			case BLUR:
				transformation = new BlurTransformation(25, 3);
				break;

			case ROUNDED_CORNERS:
				// The radius is a dimension resource converted to pixels for the current screen
				// density, with zero margin and all four corners rounded.
				int corners = context.getResources().getDimensionPixelSize(R.dimen.series_image_corners);
				transformation = new RoundedCornersTransformation(corners, 0, RoundedCornersTransformation.CornerType.ALL);
				break;

			case COLOUR_FILTER:
				transformation = new ColorFilterTransformation(context.getResources().getColor(R.color.black));
				break;

			case GREYSCALE:
				transformation = new GrayscaleTransformation();
				break;

			// Falls back to greyscale for any constant not listed above.
			default:
				transformation = new GrayscaleTransformation();
				break;
		}
		return transformation;
	}

}
