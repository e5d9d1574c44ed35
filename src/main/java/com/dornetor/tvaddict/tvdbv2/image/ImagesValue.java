/*
 * Immutable base for Images that holds a non-null list; equals and hashCode follow the list's own,
 * so two Images with equal lists in the same order are equal.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ImagesValue extends Images {
    private final List<Image> images;

    ImagesValue(List<Image> images) {
        super();
        if (images == null) {
            throw new NullPointerException("Null images");
        }
        // The list is stored as passed, not copied, so later changes to the caller's list show
        // through getData.
        this.images = images;
    }

    @SerializedName("data")
    @Override
    public List<Image> getData() {
        return this.images;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Images) {
            Images that = (Images) o;
            // This accepts any Images; compared with an EmptyImages, it is equal only when this
            // list is empty.
            return (this.images.equals(that.getData()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.images.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Images{"
                + "images=" + this.images
                + "}";
    }
}
