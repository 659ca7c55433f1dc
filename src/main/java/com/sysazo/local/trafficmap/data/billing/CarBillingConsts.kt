/*
 * Collects billing constants in a companion object, read as CarBillingConsts.NAME: Bundle keys for
 * login and purchase values, a service code and a request code.
 */
package com.sysazo.local.trafficmap.data.billing

class CarBillingConsts {
    companion object {
        // IABバージョン
        const val IAB_VERSION = "v3"

        const val LOGIN_ID_BUNDLE_KEY = "LOGIN_ID_BUNDLE_KEY"
        const val LOGIN_PASSWORD_BUNDLE_KEY = "LOGIN_PASSWORD_BUNDLE_KEY"
        const val PURCHASE_ID_BUNDLE_KEY = "PURCHASE_ID_BUNDLE_KEY"
        const val PURCHASE_ITEM_URL_BUNDLE_KEY = "PURCHASE_ITEM_URL_BUNDLE_KEY"
        // サービス別コード
        const val SERVICE_CODE = "1"

        const val RC_REQUEST = 10001
    }
}
