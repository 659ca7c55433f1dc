/*
 * Distinguishes IN from OUT; the enum has exactly two values.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

/**
 * IN/OUTのタイプ
 */
enum class IcInOutType {
    IN,
    OUT
}
