/*
 * Route summary for bicycle searches: it stores a transport value of 4 and returns a new
 * BicycleSearchIdentifier built from its priority and index.
 */
package com.sysazo.components.routesearch.route;

/**
 * 自転車経路探索の情報を保持するモデルクラスです。
 */
public final class NTBicycleRouteSummary extends NTRouteSummary {

    /**
     * 自転車経路の探索条件（優先度・インデックス）を保持します。
     */
    public static final class BicycleSearchIdentifier extends NTRouteSummary.RouteSearchIdentifier {

        public BicycleSearchIdentifier(int priority, int index) {
            super(priority, index);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A plain RouteSearchIdentifier with the same priority and index is not equal.
            if (!(obj instanceof BicycleSearchIdentifier)) {
                return false;
            }
            BicycleSearchIdentifier other = (BicycleSearchIdentifier) obj;
            return mPriority == other.mPriority && mIndex == other.mIndex;
        }

        @Override
        public int hashCode() {
            // Priority 1 and index 2 give (17*31+1)*31+2 = 16370.
            int result = 17;
            result = 31 * result + mPriority;
            result = 31 * result + mIndex;
            return result;
        }
    }

    public NTBicycleRouteSummary(NTRouteSummary.CreateFrom creator) {
        super(creator);
        // Runs after super(creator), so 4 replaces any transport value the superclass constructor
        // stored.
        this.mTransport = 4;
    }

    @Override
    public BicycleSearchIdentifier getIdentifier() {
        // Each call makes a new object, so compare identifiers with equals, not ==.
        return new BicycleSearchIdentifier(mPriority, mIndex);
    }
}
