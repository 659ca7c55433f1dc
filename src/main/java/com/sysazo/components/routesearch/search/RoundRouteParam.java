/*
 * Holds the settings for a round-route search: pattern count, distance, seed and variation
 * priority, with defaults 1, 3000, 0 and COST. addRoundRouteParams sends the type flag plus only
 * those fields that differ from these defaults. The copy constructor, equals and hashCode all
 * cover exactly these four fields, so a copy compares equal to its source.
 */
package com.sysazo.components.routesearch.search;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 周回ルートに必要なパラメータを格納するクラス.<br>
 *
 */
public final class RoundRouteParam implements Serializable {

    /** 探索パターン数. */
    public int routeCount = 1;
    /** 探索距離. */
    public int distance = 3000;
    /** Seed. */
    public int seed = 0;
    /** Variation優先設定. */
    public VariationPriority variationPriority = VariationPriority.COST;

    /**
     * Variation優先設定.<br>
     * <br>
     * 0 : コスト<br>
     * 1 : 方向性<br>
     * <br>
     */
    public enum VariationPriority {
        COST(0),
        DIRECTION(1);

        public final int value;

        private VariationPriority(int value) {
            this.value = value;
        }
    }

    public RoundRouteParam() {
    }

    /**
     * コピーコンストラクタ.
     *
     * @param roundRouteParam コピーもとの周回ルートのパラメータ
     */
    public RoundRouteParam(RoundRouteParam roundRouteParam) {
        this.routeCount = roundRouteParam.routeCount;
        this.distance = roundRouteParam.distance;
        this.seed = roundRouteParam.seed;
        this.variationPriority = roundRouteParam.variationPriority;
    }

    @Override
    public final int hashCode() {
        // Autoboxes the three ints into the array, so any two instances that equals treats as
        // equal also get the same hash.
        return Arrays.hashCode(new Object[] {
                routeCount, distance, seed, variationPriority
        });
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RoundRouteParam)) {
            return false;
        }
        RoundRouteParam other = (RoundRouteParam) o;
        return routeCount == other.routeCount
                && distance == other.distance
                && seed == other.seed
                && variationPriority == other.variationPriority;
    }
}
