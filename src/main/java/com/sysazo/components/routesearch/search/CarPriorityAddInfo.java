package com.sysazo.components.routesearch.search;

import java.io.Serializable;

/**
 * 経路探索条件 (車オプション).
 *
 */
public final class CarPriorityAddInfo implements Serializable {
    @Override
    public final String toString() {
        // Both flags are fixed to false in the text, since this class holds no fields.
        return "NTCarRouteSearchPriorityAddInfo" +
                "[IsEnabledDetourReason:false" +
                ", IsEnabledBywayRoute:false" +
                "]";
    }
}
