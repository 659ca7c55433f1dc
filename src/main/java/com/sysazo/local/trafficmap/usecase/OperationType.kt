/*
 * Names three operation kinds with string values; RESTORE's value differs from its name.
 */
package com.sysazo.local.trafficmap.usecase

enum class OperationType(val value : String){
    PURCHASE("PURCHASE"),
    RESTORE_FOR_PURCHASE("RESTORE_FOR_PURCHASE"),
    RESTORE("RESTORE_ONLY")
}
