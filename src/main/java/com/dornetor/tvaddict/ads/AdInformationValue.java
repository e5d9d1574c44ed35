/*
 * Immutable value behind AdInformation. The nested Builder rejects null in each setter, and
 * build() refuses to run until both properties are set, so the private constructor only receives
 * non-null fields. equals, hashCode and toString read those two fields directly.
 */
package com.dornetor.tvaddict.ads;

import java.util.List;

final class AdInformationValue extends AdInformation {

    private final List<String> testDevices;
    private final String adId;

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public List<String> getTestDevices() {
        return testDevices;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AdInformation qualifies, and its fields are read through its getters, so an instance
        // of another subclass with equal fields compares equal.
        if (o instanceof AdInformation) {
            AdInformation that = (AdInformation) o;
            return (this.testDevices.equals(that.getTestDevices()))
                    && (this.adId.equals(that.getAdId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes with the multiplier 1000003, and int overflow wraps. For
        // example, an empty device list hashes to 1, so after the first XOR h is 1000003 ^ 1 =
        // 1000002.
        int h = 1;
        h *= 1000003;
        h ^= this.testDevices.hashCode();
        h *= 1000003;
        h ^= this.adId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "AdInformation{"
                + "testDevices=" + testDevices + ", "
                + "adId=" + adId
                + "}";
    }

    private AdInformationValue(
            List<String> testDevices,
            String adId) {
        this.testDevices = testDevices;
        this.adId = adId;
    }

    static final class Builder extends AdInformation.Builder {

        private List<String> testDevices;
        private String adId;

        @Override
        public AdInformation.Builder setTestDevices(List<String> testDevices) {
            if (testDevices == null) {
                throw new NullPointerException("Null testDevices");
            }
            this.testDevices = testDevices;
            return this;
        }

        @Override
        public AdInformation.Builder setAdId(String adId) {
            if (adId == null) {
                throw new NullPointerException("Null adId");
            }
            this.adId = adId;
            return this;
        }

        @Override
        public AdInformation build() {
            // Collects each unset property name with a leading space, so with neither set the
            // message ends in " testDevices adId".
            String missing = "";
            if (this.testDevices == null) {
                missing += " testDevices";
            }
            if (this.adId == null) {
                missing += " adId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AdInformationValue(
                    this.testDevices,
                    this.adId);
        }
    }

}
