/*
 * Maps payment-type strings from JSON to enum constants, with NONE as the fallback constant.
 */
package com.sysazo.local.trafficmap.data.member

enum class PaymentType(val jsonValue: String) {
    MONTHLY("GOOGLE_MONTH"),
    YEARLY("GOOGLE_ANNUAL"),
    GOOGLE_TICKET("GOOGLE_TICKET"),
    INAPP_PURCHASE("INAPP_PURCHASE"),
    INAPP_PURCHASE_CONTINUE("INAPP_PURCHASE_CONTINUE"),
    PC_GMO("PC_GMO"),
    SP("SP"),
    WND_USER("WND_USER"),
    TRIAL("TRIAL_PERIOD"),
    SALES_TICKET("TICKET_CAMPAIGN"),
    NONE("");

    companion object {
        /**
         * Scans every constant for an exact, case-sensitive match, so any unrecognized key yields
         * NONE.
         */
        fun find(targetKey: String): PaymentType = values().find { it.jsonValue == targetKey } ?: NONE
    }
}
