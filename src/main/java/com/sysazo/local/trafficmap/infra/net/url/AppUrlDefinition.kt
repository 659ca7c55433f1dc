/*
 * Maps an environment key to the set of server URLs for that environment, returning the entry
 * whose key matches exactly.
 */
package com.sysazo.local.trafficmap.infra.net.url

import android.text.TextUtils

enum class AppUrlDefinition(val key: String, val url: AppUrls) {
    AWS("aws", AppUrlsAws()),
    PRO("pro", AppUrlsPro()),
    LOCAL("local", AppUrlsLocal());

    companion object {
        fun get(key: String): AppUrlDefinition {
            // TextUtils.equals is case-sensitive, so "PRO" matches no entry; the first entry whose
            // key equals the argument is returned.
            values().firstOrNull {
                TextUtils.equals(
                    key,
                    it.key
                )
            }?.let {
                return it
            }

            // Fallback for unknown keys: the "market" build uses production URLs
            if (TextUtils.equals("market", "market")) {
                return PRO
            }

            return AWS
        }
    }
}
