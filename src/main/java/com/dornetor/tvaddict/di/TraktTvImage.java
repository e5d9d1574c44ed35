/*
 * Immutable ImageInfo holding an image string and a series id, reachable only through its nested
 * builder because the constructor is private. equals accepts any ImageInfo with equal fields, and
 * hashCode combines the same two fields so equal values hash alike.
 */
package com.dornetor.tvaddict.di;

final class TraktTvImage extends ImageInfo {
    private final String image;
    private final int seriesId;

    @Override
    public String image() {
        return image;
    }

    @Override
    public int seriesId() {
        return seriesId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImageInfo) {
            ImageInfo that = (ImageInfo) o;
            // image cannot be null here, since setImage rejects null and build requires it, so no
            // null check is needed.
            return (this.image.equals(that.image()))
                    && (this.seriesId == that.seriesId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // The running hash is multiplied by 1000003 before each field is XORed in, so image and
        // seriesId land on different bits.
        h$ *= 1000003;
        h$ ^= image.hashCode();
        h$ *= 1000003;
        h$ ^= seriesId;
        return h$;
    }

    @Override
    public String toString() {
        return "TraktTvImage{"
                + "image=" + image
                + ", seriesId=" + seriesId
                + "}";
    }

    private TraktTvImage(
            String image,
            int seriesId) {
        this.image = image;
        this.seriesId = seriesId;
    }
    static final class ImageBuilder extends ImageInfoBuilder {
        private String image;
        /**
         * Boxed so that build can tell an unset id, null, from a real id of 0.
         */
        private Integer seriesId;
        ImageBuilder() {
        }
        @Override
        public ImageInfoBuilder setImage(String image) {
            if (image == null) {
                throw new NullPointerException("Null image");
            }
            this.image = image;
            return this;
        }
        @Override
        public ImageInfoBuilder setSeriesId(int seriesId) {
            this.seriesId = seriesId;
            return this;
        }
        @Override
        public ImageInfo build() {
            // Gathers every missing property before throwing, e.g. an empty builder fails with
            // "Missing required properties: image seriesId".
            String missing = "";
            if (this.image == null) {
                missing += " image";
            }
            if (this.seriesId == null) {
                missing += " seriesId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new TraktTvImage(
                    this.image,
                    this.seriesId);
        }
    }

}
