/*
 * Collects HTTP header names, and a few fixed header values, as compile-time string constants in
 * the companion object of a class whose private constructor blocks instantiation. Most names are
 * custom headers with x-ntj-, x-up- or x-nt- prefixes describing the user, device, app, map and
 * location. A few are standard HTTP headers, and a few are plain camelCase flag names paired with
 * the values sent under them.
 */
package com.sysazo.local.trafficmap.data.net

@Suppress("unused")
class Header private constructor() {
    companion object {
        /**
         * This is a val, not a const, because a list is not a compile-time constant. It can name
         * constants declared below it because const values are inlined at compile time rather than
         * read in declaration order.
         */
        val REQUIRED_AUTH_KEY_LIST = listOf(USER_AUTH_TOKEN, USER_TOKEN_EXPIRES, USER_TOKEN_JTI)
        const val HEAT_MAP_VICS_KEY = "x-ntj-vics-key"
        const val USER_AUTH_TOKEN = "x-ntj-user-auth-token"
        const val USER_TOKEN_EXPIRES = "x-ntj-user-token-expires"
        const val USER_TOKEN_JTI = "x-ntj-user-token-jti"
        const val USER_SID = "x-ntj-user-sid"
        const val USER_NID = "x-ntj-user-nid"
        const val USER_PAYMENT_TYPE = "x-ntj-user-payment-type"
        const val USER_SERVISE_TYPE = "x-ntj-user-service-type"
        const val ENCRYPT_UNIQUEID = "x-up-encrypt-device-uniqueid"
        const val APP_VERSION = "x-up-devcap-releaseversion"
        const val GPS_INFO = "x-up-devcap-multimedia"
        const val LATITUDE = "x-up-devcap-latitude"
        const val LONGITUDE = "x-up-devcap-longitude"
        const val USER_COURSE_TYPE = "x-ntj-user-course-type"
        const val UTM_PARAMETERS = "x-up-utm-parameters"

        /**
         * These flag names use camelCase without any x- prefix, unlike the headers above.
         */
        const val MONITOR_ON = "isMonitor"
        const val HEADER_JALTATOR = "isJaltatorSubmit"
        /**
         * Values sent under HEADER_JALTATOR.
         */
        const val HEADER_JALTATOR_ON = "on"
        const val HEADER_JALTATOR_OFF = "off"
        /**
         * The mileage flag values are the strings "true" and "false", not booleans, so they are
         * sent and compared as text.
         */
        const val HEADER_MILEAGE_REGIST = "isMileageRegist"
        const val HEADER_MILEAGE_REGIST_MEMBER = "true"
        const val HEADER_MILEAGE_REGIST_NON_MEMBER = "false"
        const val HEADER_VOICE_CONTROL_APP_STATE = "x-ntj-app-state"
        const val HEADER_VOICE_CONTROL_FUZZ_VERSION = "x-ntj-fuzz-version"

        /**
         * This uses the x-sysazo- prefix, which no other constant shares.
         */
        const val SOURCE_BROWSER = "x-sysazo-browser"

        const val UNIT = "x-up-unit"
        const val DATUM = "x-up-datum"
        const val DRESS_PRODUCT_ID = "x-up-dress-product-id"
        const val DEVCAP_CARRIER = "x-up-devcap-carrier"
        const val DEVCAP_CARRIER_APN = "x-up-devcap-apn"
        const val DEVCAP_DENSITY = "x-up-devcap-density"
        const val DEVCAP_DISPLAYSIZE_TYPE = "x-up-devcap-displaysize-type"

        const val PRODUCT = "x-up-product"
        const val SCREEN_SIZE = "x-up-devcap-screenpixels"
        const val PHONE_ID = "x-up-phone-id"
        const val PHONE_NAME = "x-up-device-model"
        const val MAP_PATTERN = "x-up-map-pattern"
        const val MAP_EDITION = "x-up-map-edition"
        /**
         * user-agent and Accept-Encoding are standard HTTP header names. HTTP treats header names
         * case-insensitively, so their differing case does not affect matching.
         */
        const val USER_AGENT = "user-agent"
        const val ENCODING = "Accept-Encoding"
        const val ANDROID_OS_VERSION = "x-up-device-os"
        const val ANDROID_SDK_VERSION = "x-up-device-sdk-version"
        const val DEVCAP_APPINFO = "x-up-devcap-appinfo"
        const val NOTIFICATION_TOKEN = "x-up-notification-token"

        const val APP_PLATFORM = "x-up-devcap-appplatform"
        const val LAST_ROUTE_SEARCH_DATETIME = "x-up-last-route-search-datetime"
        const val REGISTER_DATE = "x-up-purchase-date"
        const val INSTALLED_TIME = "x-up-devcap-install-time"

        // 強制アップデートバージョン
        const val FORCED_UPDATE_VERSION = "x-up-forced-update-version"

        // 位置情報送信時のタイムスタンプ
        const val LOCATION_TIMESTAMP = "x-up-location-timestamp"

        const val GPS_SEQ = "x-ntj-gps-seq"
        const val ACCESS_COLOR = "x-ntj-access-color"

        /**
         * These two use the x-nt- prefix rather than x-ntj- or x-up-.
         */
        const val PLATFORM = "x-nt-platform"
        const val SERVICE_NAME = "x-nt-service"
    }
}
