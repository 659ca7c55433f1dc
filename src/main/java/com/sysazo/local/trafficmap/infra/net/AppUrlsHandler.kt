package com.sysazo.local.trafficmap.infra.net

import app.model.FlagStore
import app.ui2.getPref
import app.ui2.putPref
import com.sysazo.local.trafficmap.infra.net.url.AppUrlDefinition
import com.sysazo.local.trafficmap.infra.net.url.AppUrls

/**
 * Holds the URL set the app talks to. The debug setting's contents-URL key names the environment;
 * an unset or unknown key takes AppUrlDefinition.get's fallback.
 */
class AppUrlsHandler(private val debugPref: FlagStore) {
    var urls: AppUrls = AppUrlDefinition.get(
        getPref(debugPref.context, PREF_NAME, PREF_KEY_CONTENTS_URL_KEY, "")
    ).url
        private set

    /**
     * Stores the key, so the restarted app reads the same environment, and switches at once.
     */
    fun change(definition: AppUrlDefinition) {
        putPref(debugPref.context, PREF_NAME, PREF_KEY_CONTENTS_URL_KEY, definition.key)
        urls = definition.url
    }

    companion object {
        private const val PREF_NAME = "CONFIG_DEBUG_SETTING"
        private const val PREF_KEY_CONTENTS_URL_KEY = "PREF_KEY_CONTENTS_URL_KEY"
    }
}
