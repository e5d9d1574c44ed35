package com.dornetor.tvaddict.api.imageloader;

import android.widget.ImageView;

import java.util.List;

/**
 * Each method starts loading into the given ImageView.
 */
public interface ImageLoader {

	/**
	 * Applies the effects in list order. The Glide implementation needs a non-empty, non-null
	 * list.
	 */
	void loadWithEffects(int drawableResId, int errorDrawable, String imageUrl, ImageView imageView, List<ImageEffect> imageEffects);

	/**
	 * Load image with a placeholder
	 *
	 * @param drawableResId The drawable to show before loading has completed
	 * @param imageUrl      Url to load image from
	 * @param imageView     ImageView to load the image into
	 */
	void loadPlaceholder(int drawableResId, String imageUrl, ImageView imageView);

	/**
	 * The Glide implementation loads the image blurred, with a placeholder.
	 */
	void loadImage(int drawableResId, String imageUrl, ImageView imageView);

	/**
	 * Loads a thumbnail image and requests a full-sized image
	 *
	 * @param drawableResId The drawable to show before loading has completed
	 * @param thumbnailUrl  Thumbnail image to load quickly
	 * @param imageUrl      Url to load image from
	 * @param imageView     ImageView to load the image into
	 */
	void loadThumbnail(int drawableResId, String thumbnailUrl, String imageUrl, ImageView imageView);

	/**
	 * Each constant needs a case in GlideImageLoader.toTransformation. Otherwise it falls back to
	 * greyscale.
	 */
	enum ImageEffect {
		BLUR,
		ROUNDED_CORNERS,
		COLOUR_FILTER,
		GREYSCALE
	}

}
