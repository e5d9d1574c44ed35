/*
 * Immutable value object describing one series record: its id, name, download state, image, a
 * string held as airsTime but exposed through getTitle and setTitle, three flags and a
 * RemoteDataSource change type. Instances come only from the nested Builder. Its String and object
 * setters reject null immediately, and its build names every unset property in one
 * IllegalStateException. equals and hashCode cover all nine fields, and equals accepts any
 * UserSeriesBase by comparing through getters.
 */
package com.dornetor.tvaddict.series.sync;

import com.dornetor.tvaddict.di.modules.Download;
import com.dornetor.tvaddict.di3.RemoteDataSource;

final class UserSeries extends UserSeriesBase {

    private final int id;
    private final String seriesName;
    private final Download.Status seriesState;
    private final String image;
    /**
     * Stored under this name but read and written through getTitle and setTitle; equals compares
     * it against the other object's getTitle.
     */
    private final String airsTime;
    private final boolean isInWatching;
    private final boolean isInWishlist;
    private final boolean isFavourite;
    /**
     * Part of equality, so two records that differ only in change type are not equal.
     */
    private final RemoteDataSource.ChildChangeType eventAction;

    @Override
    public String getTitle() {
        return airsTime;
    }

    @Override
    public RemoteDataSource.ChildChangeType getEventAction() {
        return eventAction;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public boolean isFavourite() {
        return isFavourite;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserSeriesBase) {
            UserSeriesBase that = (UserSeriesBase) o;
            return (this.id == that.getId())
                    && (this.seriesName.equals(that.getSeriesName()))
                    && (this.seriesState.equals(that.getSeriesState()))
                    && (this.image.equals(that.getImage()))
                    && (this.airsTime.equals(that.getTitle()))
                    && (this.isInWatching == that.isInWatching())
                    && (this.isInWishlist == that.isInWishlist())
                    && (this.isFavourite == that.isFavourite())
                    && (this.eventAction.equals(that.getEventAction()));
        }
        return false;
    }

    @Override
    public boolean isInWatching() {
        return isInWatching;
    }

    @Override
    public boolean isInWishlist() {
        return isInWishlist;
    }

    @Override
    public String getSeriesName() {
        return seriesName;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as UserEpisode: start at 1, then for each field multiply by 1000003
        // and XOR in its hash, letting overflow wrap; booleans add 1231 or 1237, as
        // Boolean.hashCode does. With id 7, the first steps give 1000003, then 1000003 ^ 7 =
        // 1000004.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= seriesName.hashCode();
        h$ *= 1000003;
        h$ ^= seriesState.hashCode();
        h$ *= 1000003;
        h$ ^= image.hashCode();
        h$ *= 1000003;
        h$ ^= airsTime.hashCode();
        h$ *= 1000003;
        h$ ^= isInWatching ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isInWishlist ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isFavourite ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= eventAction.hashCode();
        return h$;
    }

    @Override
    public Download.Status getSeriesState() {
        return seriesState;
    }

    @Override
    public String toString() {
        // Labels the title value as airsTime, matching the field rather than the getter.
        return "UserSeries{"
                + "id=" + id
                + ", seriesName=" + seriesName
                + ", seriesState=" + seriesState
                + ", image=" + image
                + ", airsTime=" + airsTime
                + ", isInWatching=" + isInWatching
                + ", isInWishlist=" + isInWishlist
                + ", isFavourite=" + isFavourite
                + ", eventAction=" + eventAction
                + "}";
    }

    /**
     * Private, so every instance passes through Builder.build and has no null fields.
     */
    private UserSeries(
            int id,
            String seriesName,
            Download.Status seriesState,
            String image,
            String airsTime,
            boolean isInWatching,
            boolean isInWishlist,
            boolean isFavourite,
            RemoteDataSource.ChildChangeType eventAction) {
        this.id = id;
        this.seriesName = seriesName;
        this.seriesState = seriesState;
        this.image = image;
        this.airsTime = airsTime;
        this.isInWatching = isInWatching;
        this.isInWishlist = isInWishlist;
        this.isFavourite = isFavourite;
        this.eventAction = eventAction;
    }

    /**
     * Boxed and object fields start as null to mark a property as unset; false or 0 passed to a
     * setter is boxed and counts as set.
     */
    static final class Builder extends UserSeriesBase.Builder {
        private Integer id;
        private String seriesName;
        private Download.Status seriesState;
        private String image;
        private String airsTime;
        private Boolean isInWatching;
        private Boolean isInWishlist;
        private Boolean isFavourite;
        private RemoteDataSource.ChildChangeType eventAction;
        Builder() {
        }

        @Override
        public UserSeriesBase.Builder setId(int id) {
            this.id = id;
            return this;
        }

        @Override
        public UserSeriesBase.Builder setImage(String image) {
            // Rejecting null here reports the error at the offending call instead of deferring it
            // to build.
            if (image == null) {
                throw new NullPointerException("Null image");
            }
            this.image = image;
            return this;
        }

        @Override
        public UserSeriesBase.Builder setSeriesName(String seriesName) {
            if (seriesName == null) {
                throw new NullPointerException("Null seriesName");
            }
            this.seriesName = seriesName;
            return this;
        }

        @Override
        public UserSeriesBase.Builder setSeriesState(Download.Status seriesState) {
            if (seriesState == null) {
                throw new NullPointerException("Null seriesState");
            }
            this.seriesState = seriesState;
            return this;
        }

        @Override
        public UserSeriesBase.Builder setInWatching(boolean isInWatching) {
            this.isInWatching = isInWatching;
            return this;
        }

        @Override
        public UserSeriesBase.Builder setInWishlist(boolean isInWishlist) {
            this.isInWishlist = isInWishlist;
            return this;
        }

        @Override
        public UserSeriesBase.Builder setTitle(String airsTime) {
            if (airsTime == null) {
                throw new NullPointerException("Null airsTime");
            }
            this.airsTime = airsTime;
            return this;
        }

        @Override
        public UserSeriesBase.Builder setFavourite(boolean isFavourite) {
            this.isFavourite = isFavourite;
            return this;
        }

        @Override
        public UserSeriesBase.Builder setEventAction(
                RemoteDataSource.ChildChangeType eventAction) {
            // Null is rejected immediately, like the other object setters.
            if (eventAction == null) {
                throw new NullPointerException("Null eventAction");
            }
            this.eventAction = eventAction;
            return this;
        }

        @Override
        public UserSeriesBase build() {
            // Gathers every unset property before failing. If only seriesState and eventAction
            // were never set, the message is "Missing required properties: seriesState
            // eventAction".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (seriesName == null) {
                missing += " seriesName";
            }
            if (seriesState == null) {
                missing += " seriesState";
            }
            if (image == null) {
                missing += " image";
            }
            if (airsTime == null) {
                missing += " airsTime";
            }
            if (isInWatching == null) {
                missing += " isInWatching";
            }
            if (isInWishlist == null) {
                missing += " isInWishlist";
            }
            if (isFavourite == null) {
                missing += " isFavourite";
            }
            if (eventAction == null) {
                missing += " eventAction";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Builder keeps its state, so further builds give equal instances, and a setter
            // called between builds affects only the later ones.
            return new UserSeries(
                    id,
                    seriesName,
                    seriesState,
                    image,
                    airsTime,
                    isInWatching,
                    isInWishlist,
                    isFavourite,
                    eventAction);
        }
    }

}
