/*
 * Serializable holder for two car route search option flags, both false by default. toString
 * prints them under the label NTCarRouteSearchPriorityAddInfo.
 */
package com.sysazo.components.routesearch.search;

import java.io.Serializable;

/**
 * 経路探索条件 (車オプション).
 *
 */
public final class CarPriorityAddInfo implements Serializable {
    public boolean isEnabledDetourReason;
    public boolean isEnabledBywayRoute;

    @Override
    public final String toString() {
        return "NTCarRouteSearchPriorityAddInfo" +
                "[IsEnabledDetourReason:" + isEnabledDetourReason +
                ", IsEnabledBywayRoute:" + isEnabledBywayRoute +
                "]";
    }
}
