/*
 * Describes one ad placement as an ad unit id plus the test device ids to register, and builder()
 * hands out the builder that creates it.
 */
package com.dornetor.tvaddict.ads;

import java.util.List;

public abstract class AdInformation {

    public abstract List<String> getTestDevices();
    public abstract String getAdId();

    public static Builder builder() {
        return new AdInformationValue.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setTestDevices(List<String> testDevices);
        public abstract Builder setAdId(String adId);
        public abstract AdInformation build();
    }
}
