/*
 * Four kinds of electric power consumption, LOW through TOTAL.
 */
package com.sysazo.components.routesearch.search;

/**
 * 電気自動車の電費の種別（低速・中速・高速・総合）です。
 */
public enum ElectricityKind {
    LOW,
    MEDIUM,
    HIGH,
    TOTAL
}
