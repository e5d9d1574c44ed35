/*
 * Abstract value pairing an image string with a series id; builder() hands out TraktTvImage's
 * builder, whose build rejects missing fields.
 */
package com.dornetor.tvaddict.di;

public abstract class ImageInfo {
    public static ImageInfoBuilder builder() {
        return new TraktTvImage.ImageBuilder();
    }

    public abstract String image();

    public abstract int seriesId();

    public static abstract class ImageInfoBuilder {
        public abstract ImageInfoBuilder setImage(String image);

        public abstract ImageInfoBuilder setSeriesId(int seriesId);

        public abstract ImageInfo build();
    }
}
