/*
 * Walking variant of the route summary: it fixes transport code 2, adds an optional shade rate and
 * a ShadeRoute setting, and folds that setting into its identifier. Two walk routes with equal
 * priority and index but different shade settings therefore have unequal identifiers; ShadeRoute
 * supplies the value equality and hash they rely on.
 */
package com.sysazo.components.routesearch.route;

import com.sysazo.components.routesearch.search.ShadeType;

import com.google.gson.annotations.SerializedName;

/**
 * 歩行経路探索の情報を保持するモデルクラスです。
 */
public final class NTWalkRouteSummary extends NTRouteSummary {

    private static final String TAG = NTWalkRouteSummary.class.getSimpleName();

    @SerializedName("ShadeRate")
    private Double mShadeRate;

    @SerializedName("ShadeRoute")
    private ShadeRoute mShadeRoute;

    public static final class WalkSearchIdentifier extends NTRouteSummary.RouteSearchIdentifier {

        @SerializedName("ShadeRoute")
        private final ShadeRoute mShadeRoute;

        public WalkSearchIdentifier(int priority, int index, ShadeRoute shadeRoute) {
            super(priority, index);
            mShadeRoute = shadeRoute;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalkSearchIdentifier)) {
                return false;
            }

            WalkSearchIdentifier other = (WalkSearchIdentifier) obj;
            if (this.mPriority != other.mPriority) {
                return false;
            }
            if (this.mIndex != other.mIndex) {
                return false;
            }

            // If this side has a ShadeRoute, ShadeRoute.equals decides and returns false for a
            // null other; if this side is null, the other must be null too.
            if (this.mShadeRoute != null) {
                return this.mShadeRoute.equals(other.mShadeRoute);
            } else if (other.mShadeRoute != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + this.mPriority;
            result = 31 * result + this.mIndex;
            // A null ShadeRoute contributes 0; for example priority 1, index 0 and no shade route
            // give 31 * 16368 = 507408.
            result = 31 * result + (mShadeRoute != null ? mShadeRoute.hashCode() : 0);
            return result;
        }

        /**
         * 日陰経路の情報を取得します。
         */
        public ShadeRoute getShadeRoute() {
            return mShadeRoute;
        }

    }

    public NTWalkRouteSummary(NTRouteSummary.CreateFrom creator) {
        super(creator);
        this.mTransport = 2;
    }

    public double getShadeRate() {
        // -1 signals the rate was never set; setShadeRate always stores a non-null value.
        return mShadeRate != null ? mShadeRate.doubleValue() : -1;
    }

    public void setShadeRate(double shadeRate) {
        mShadeRate = shadeRate;
    }

    /**
     * 経路探索の情報を保持する{@link NTRouteSummary.RouteSearchIdentifier}を取得します。
     */
    @Override
    public WalkSearchIdentifier getIdentifier() {
        // The current mShadeRoute reference is shared with the identifier, not copied.
        return new WalkSearchIdentifier(mPriority, mIndex, mShadeRoute);
    }

    /**
     * 日陰経路情報を保持するモデルクラスです。
     */
    public static final class ShadeRoute {
        @SerializedName("ShadePriority")
        private final int mShadePriority;

        @SerializedName("IndoorUtilization")
        private final int mIndoorUtilization;

        public ShadeRoute(int priority, int indoorUtilization) {
            mShadePriority = priority;
            mIndoorUtilization = indoorUtilization;
        }

        /**
         * インスタンスが等しいかの判定を行います。
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShadeRoute)) {
                return false;
            }
            final ShadeRoute shadeRoute = (ShadeRoute) o;
            if (mShadePriority != shadeRoute.mShadePriority) {
                return false;
            }
            if (mIndoorUtilization != shadeRoute.mIndoorUtilization) {
                return false;
            }
            return true;
        }

        /**
         * 日陰優先タイプを取得します。
         */
        public ShadeType getShadePriority() {
            final int priority = mShadePriority;
            // Matches the stored integer against each ShadeType's value in turn; an integer no
            // type carries maps to NONE.
            for (final ShadeType type : ShadeType.values()) {
                if (priority == type.value) {
                    return type;
                }
            }
            return ShadeType.NONE;
        }

        /**
         * 屋内利用の設定値が0かどうかを取得します。
         *
         * @return 屋内利用の設定値が0の場合true
         */
        public boolean isShadeConsiderIndoor() {
            // Any value other than 0, negatives included, gives false.
            return mIndoorUtilization == 0;
        }

        /**
         * ハッシュコードを返します。
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + mShadePriority;
            result = 31 * result + mIndoorUtilization;
            // Built from the same two fields that equals compares; ShadeRoute(1, 0) hashes to
            // 16368.
            return result;
        }

    }

}
