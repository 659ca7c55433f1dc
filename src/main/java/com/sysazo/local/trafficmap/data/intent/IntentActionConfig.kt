/*
 * Holds string constants for intent handling, and INTENT_SCHEME_HOST is put together at compile
 * time from the scheme and the authority.
 */
package com.sysazo.local.trafficmap.data.intent

/**
 * Intentのアクションで使用する定数宣言
 */
class IntentActionConfig {

    companion object {
        const val INTENT_SCHEME = "launchmapapp"
        const val INTENT_AUTHORITY = "trafficmap"
        const val INTENT_SCHEME_HOST = "$INTENT_SCHEME://$INTENT_AUTHORITY"

        const val INTENT_ROOT_ACTIVITY = "com.sysazo.local.trafficmap.NTMainSysazo"

        const val PROVIDER_AUTHORITY_BASE = "com.sysazo.local.trafficmap"
    }
}
