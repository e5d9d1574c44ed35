/*
 * Pairs a ListenableWorker.Result with the list of EpisodeNotificationInfo it covers, as an
 * immutable AutoValue type built through its nested Builder.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

import androidx.work.ListenableWorker;

import com.google.auto.value.AutoValue;
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationInfo;

import java.util.List;

@AutoValue
public abstract class EpisodeNotificationInput {

    public abstract ListenableWorker.Result result();

    public abstract List<EpisodeNotificationInfo> episodes();

    @AutoValue.Builder
    public static abstract class Builder {
        public Builder() {
        }

        public abstract Builder result(ListenableWorker.Result result);

        public abstract Builder episodes(List<EpisodeNotificationInfo> episodes);

        public abstract EpisodeNotificationInput build();
    }

    /**
     * AutoValue setters reject null, and build throws IllegalStateException if result or episodes
     * was never set.
     */
    public static Builder builder() {
        return new com.dornetor.tvaddict.features.episodenotifications.presentation.AutoValue_EpisodeNotificationInput.Builder();
    }
}
