/*
 * Immutable value base for Image. The constructor stores seven fields and rejects null for each
 * reference field, so no getter returns null. equals accepts any Image and compares field by field
 * through the other object's getters, and hashCode mixes the same fields, so equal objects hash
 * alike. toString lists the fields in the same order as ImageImpl's writer.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.annotations.SerializedName;

abstract class ImageValue extends Image {
    private final int imageId;
    private final String keyType;
    private final String subKey;
    private final String fileName;
    private final String resolution;
    private final RatingsInfo ratingsInfo;
    private final String thumbnail;

    /**
     * The null checks run in parameter order, so when several fields are null the message names
     * the first one, for example keyType before thumbnail.
     */
    ImageValue(int imageId, String keyType, String subKey, String fileName, String resolution, RatingsInfo ratingsInfo, String thumbnail) {
        super();
        this.imageId = imageId;
        if (keyType == null) {
            throw new NullPointerException("Null keyType");
        }
        this.keyType = keyType;
        if (subKey == null) {
            throw new NullPointerException("Null subKey");
        }
        this.subKey = subKey;
        if (fileName == null) {
            throw new NullPointerException("Null fileName");
        }
        this.fileName = fileName;
        if (resolution == null) {
            throw new NullPointerException("Null resolution");
        }
        this.resolution = resolution;
        if (ratingsInfo == null) {
            throw new NullPointerException("Null ratingsInfo");
        }
        this.ratingsInfo = ratingsInfo;
        if (thumbnail == null) {
            throw new NullPointerException("Null thumbnail");
        }
        this.thumbnail = thumbnail;
    }

    @SerializedName("fileName")
    @Override
    public String getFileName() {
        return this.fileName;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return this.imageId;
    }

    @SerializedName("keyType")
    @Override
    public String getKeyType() {
        return this.keyType;
    }

    @SerializedName("ratingsInfo")
    @Override
    public RatingsInfo getRatingsInfo() {
        return this.ratingsInfo;
    }

    @SerializedName("resolution")
    @Override
    public String getResolution() {
        return this.resolution;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This tests against Image rather than ImageValue, so any Image with equal getter values
        // counts as equal; ratingsInfo is compared with RatingsInfo.equals.
        if (o instanceof Image) {
            Image that = (Image) o;
            return ((this.imageId == that.getId())
                    && (this.keyType.equals(that.getKeyType()))
                    && (this.subKey.equals(that.getSubKey()))
                    && (this.fileName.equals(that.getFileName()))
                    && (this.resolution.equals(that.getResolution()))
                    && (this.ratingsInfo.equals(that.getRatingsInfo()))
                    && (this.thumbnail.equals(that.getThumbnail())));
        }
        return false;
    }

    @SerializedName("subKey")
    @Override
    public String getSubKey() {
        return this.subKey;
    }

    @SerializedName("thumbnail")
    @Override
    public String getThumbnail() {
        return this.thumbnail;
    }

    @Override
    public int hashCode() {
        // The method starts at 1, then for each field multiplies by 1000003 and XORs in that
        // field, with int overflow wrapping. Example: 1 times 1000003 is 1000003, and XOR with
        // imageId 5 gives 1000006.
        int h = 1;
        h *= 1000003;
        h ^= this.imageId;
        h *= 1000003;
        h ^= this.keyType.hashCode();
        h *= 1000003;
        h ^= this.subKey.hashCode();
        h *= 1000003;
        h ^= this.fileName.hashCode();
        h *= 1000003;
        h ^= this.resolution.hashCode();
        h *= 1000003;
        h ^= this.ratingsInfo.hashCode();
        h *= 1000003;
        h ^= this.thumbnail.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // imageId is printed under the label id, which is its JSON key.
        return "Image{"
                + "id=" + this.imageId + ", "
                + "keyType=" + this.keyType + ", "
                + "subKey=" + this.subKey + ", "
                + "fileName=" + this.fileName + ", "
                + "resolution=" + this.resolution + ", "
                + "ratingsInfo=" + this.ratingsInfo + ", "
                + "thumbnail=" + this.thumbnail
                + "}";
    }
}
