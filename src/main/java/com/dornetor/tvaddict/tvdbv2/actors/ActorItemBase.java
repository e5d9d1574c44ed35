/*
 * Holds an actor entry's nine values immutably and defines equality, hashing and a text form over
 * all of them. The constructor rejects a null image, role or name. lastUpdated, imageAdded and
 * imageAuthor may be null, and equals, hashCode and toString handle them with null checks. The int
 * fields always hold a value, which is 0 when the JSON lacked them.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.annotations.SerializedName;

abstract class ActorItemBase extends ActorItem {

  private final String image;
  private final String lastUpdated;
  private final String role;
  private final String imageAdded;
  /**
   * Boxed so a missing author can stay null, unlike the int fields that default to 0.
   */
  private final Integer imageAuthor;
  private final int sortOrder;
  private final String name;
  private final int id;
  private final int removeSeries;

  ActorItemBase(
      final String image,
      final String lastUpdated,
      final String role,
      final String imageAdded,
      final Integer imageAuthor,
      final int sortOrder,
      final String name,
      final int id,
      final int removeSeries
  ) {
    // Checks run in field order, so with both image and role null the exception names image.
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    this.lastUpdated = lastUpdated;
    if (role == null) {
      throw new NullPointerException("Null role");
    }
    this.role = role;
    this.imageAdded = imageAdded;
    this.imageAuthor = imageAuthor;
    this.sortOrder = sortOrder;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.id = id;
    this.removeSeries = removeSeries;
  }

  @Override
  @SerializedName("id")
  public int id(
  ) {
    return id;
  }

  @Override
  @SerializedName("image")
  public String image(
  ) {
    return image;
  }

  @Override
  @SerializedName("imageAdded")
  public String imageAdded(
  ) {
    return imageAdded;
  }

  @Override
  @SerializedName("imageAuthor")
  public Integer imageAuthor(
  ) {
    return imageAuthor;
  }

  @Override
  @SerializedName("lastUpdated")
  public String lastUpdated(
  ) {
    return lastUpdated;
  }

  @Override
  public boolean equals(
      Object o
  ) {
    if (o == this) {
      return true;
    }
    // Any ActorItem is equal when all nine values match, with nullable ones compared null-aware.
    // Instances of other ActorItem subclasses can therefore equal this one.
    if (o instanceof ActorItem) {
      ActorItem that = (ActorItem) o;
      return this.image.equals(that.image())
          && (this.lastUpdated == null ? that.lastUpdated() == null : this.lastUpdated.equals(that.lastUpdated()))
          && this.role.equals(that.role())
          && (this.imageAdded == null ? that.imageAdded() == null : this.imageAdded.equals(that.imageAdded()))
          && (this.imageAuthor == null ? that.imageAuthor() == null : this.imageAuthor.equals(that.imageAuthor()))
          && this.sortOrder == that.sortOrder()
          && this.name.equals(that.name())
          && this.id == that.id()
          && this.removeSeries == that.removeSeries();
    }
    return false;
  }

  @Override
  @SerializedName("name")
  public String name(
  ) {
    return name;
  }

  @Override
  @SerializedName("role")
  public String role(
  ) {
    return role;
  }

  @Override
  @SerializedName("removeSeries")
  public int removeSeries(
  ) {
    return removeSeries;
  }

  @Override
  public int hashCode(
  ) {
    // Folds fields in a fixed order: XOR a field's hash into h, then multiply by 1000003 before
    // the next field. A null nullable field adds 0, so items equal under equals get equal hashes.
    // The int multiplication wraps on overflow.
    int h = 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= (lastUpdated == null) ? 0 : lastUpdated.hashCode();
    h *= 1000003;
    h ^= role.hashCode();
    h *= 1000003;
    h ^= (imageAdded == null) ? 0 : imageAdded.hashCode();
    h *= 1000003;
    h ^= (imageAuthor == null) ? 0 : imageAuthor.hashCode();
    h *= 1000003;
    // The int fields sortOrder, id and removeSeries are XORed in directly, because an int serves
    // as its own hash.
    h ^= sortOrder;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= removeSeries;
    return h;
  }

  @Override
  @SerializedName("sortOrder")
  public int sortOrder(
  ) {
    return sortOrder;
  }

  @Override
  public String toString() {
    // Lists every value in field order; null nullable fields print as "null".
    return "ActorItem{"
        + "image=" + image + ", "
        + "lastUpdated=" + lastUpdated + ", "
        + "role=" + role + ", "
        + "imageAdded=" + imageAdded + ", "
        + "imageAuthor=" + imageAuthor + ", "
        + "sortOrder=" + sortOrder + ", "
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "seriesId=" + removeSeries
        + "}";
  }

}
