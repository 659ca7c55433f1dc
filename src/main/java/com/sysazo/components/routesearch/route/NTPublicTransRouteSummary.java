/*
 * Public-transport variant of the route summary: it fixes the transport code to 128 and supplies
 * an identifier keyed only on priority and index.
 */
package com.sysazo.components.routesearch.route;

/**
 * 公共交通経路探索の情報を保持するモデルクラスです。
 */
public final class NTPublicTransRouteSummary extends NTRouteSummary {

    private static final String TAG = NTPublicTransRouteSummary.class.getSimpleName();

    /**
     * 電車探索の情報を保持するIdentifierモデルクラスです。
     */
    public static final class PublicTransSearchIdentifier extends NTRouteSummary.RouteSearchIdentifier {

        public PublicTransSearchIdentifier(int priority, int index) {
            super(priority, index);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another PublicTransSearchIdentifier can match, so an identifier of another
            // transport with the same priority and index is unequal.
            if (!(obj instanceof PublicTransSearchIdentifier)) {
                return false;
            }

            RouteSearchIdentifier other = (PublicTransSearchIdentifier) obj;
            if (this.mPriority != other.mPriority) {
                return false;
            }
            if (this.mIndex != other.mIndex) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = 17;
            result = 31 * result + this.mPriority;
            // For priority 1 and index 0 the hash is 31 * (31 * 17 + 1) + 0 = 16368, so equal
            // identifiers hash equally.
            result = 31 * result + this.mIndex;
            return result;
        }

    }

    public NTPublicTransRouteSummary(CreateFrom creator) {
        super(creator);
        this.mTransport = 128;
    }

    /**
     * 経路探索の情報を保持する{@link NTRouteSummary.RouteSearchIdentifier}を取得します。
     */
    @Override
    public PublicTransSearchIdentifier getIdentifier() {
        // A new identifier is made per call, so compare results with equals rather than ==.
        return new PublicTransSearchIdentifier(this.mPriority, this.mIndex);
    }

}
