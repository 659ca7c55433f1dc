/*
 * Selectable app languages, each pairing a code with a label string resource; INIT uses "init"
 * rather than a language code.
 */
package com.sysazo.local.trafficmap.data

import androidx.annotation.StringRes
import app.resources.StringIds

enum class Language(
        val lang: String,
        @StringRes val resId: Int
) {
    EN("en", StringIds.setting_application_language_en),
    JA("ja", StringIds.setting_application_language_ja),
    INIT("init", StringIds.setting_application_language_init)
}
