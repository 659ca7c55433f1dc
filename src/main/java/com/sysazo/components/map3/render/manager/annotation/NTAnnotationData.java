/*
 * An immutable value that is built only through its nested Builder. builder() starts an empty
 * Builder whose setters return the same builder so calls chain, and build() copies the four values
 * into a new instance.
 */
package com.sysazo.components.map3.render.manager.annotation;

import com.sysazo.components.common.location.NTGeoLocation;

/** What a tapped annotation hands to its click listener: its type, place, label and node. */
public final class NTAnnotationData {

    private final int mType;
    private final NTGeoLocation mLocation;
    private final String mLabel;
    private final String mNodeId;

    /**
     * The fields are copied when build() is called, so changing the builder afterwards leaves data
     * already built unchanged.
     */
    private NTAnnotationData(final Builder builder) {
        mType = builder.mType;
        mLocation = builder.mLocation;
        mLabel = builder.mLabel;
        mNodeId = builder.mNodeId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getType() {
        return mType;
    }

    public NTGeoLocation getLocation() {
        return mLocation;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getNodeId() {
        return mNodeId;
    }

    /**
     * Fields never set keep their Java defaults: type 0, and a null location, label and node id.
     */
    public static final class Builder {
        private int mType;
        private NTGeoLocation mLocation;
        private String mLabel;
        private String mNodeId;

        public Builder type(final int type) {
            mType = type;
            return this;
        }

        /**
         * Each call makes a new NTGeoLocation from the two coordinates and replaces any location
         * set earlier.
         */
        public Builder location(final double lat, final double lon) {
            mLocation = new NTGeoLocation(lat, lon);
            return this;
        }

        public Builder label(final String label) {
            mLabel = label;
            return this;
        }

        public Builder nodeId(final String nodeId) {
            mNodeId = nodeId;
            return this;
        }

        public NTAnnotationData build() {
            return new NTAnnotationData(this);
        }
    }
}
