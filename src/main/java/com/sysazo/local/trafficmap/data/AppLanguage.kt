/*
 * Keeps the app's display language in a private preference store and maps it to locale and library
 * language values. createPreference must run first, because until then the preference reference is
 * null: reads fall back to the default marker and setAppLanguage writes nothing. Every lookup goes
 * through getAppLanguage, where a stored "ja" maps to JA and any other stored string maps to EN.
 */
package com.sysazo.local.trafficmap.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import traffic.BlendFactor
import java.util.Locale

// アプリで使用する言語を管理するStatic.
object AppLanguage {
    private const val PREF_NAME_APP_LANG = "APP_LANG"
    private const val PREF_KEY_APP_LANG = "APP_LANG"
    private const val DEFAULT_LANG = "init"
    private var appLangPreference: SharedPreferences? = null

    // 未設定の場合は端末のロケールから決めて保存する
    fun getAppLanguage() =
        getAppLanguageStr().let { displayLang ->
            when(displayLang) {
                // The marker means no choice was saved yet, so the device language decides: "ja"
                // gives JA, and anything else gives EN (for example, a French device gets EN).
                DEFAULT_LANG -> findLanguageByLocale(
                    Locale.getDefault()
                )
                "ja" -> Language.JA
                else -> Language.EN
            }.also {
                if (displayLang == Language.INIT.lang) {
                    // Saving the derived value means later calls use the stored string instead of
                    // checking the locale again.
                    setAppLanguage(it.lang)
                }
            }
        }

    fun isJa(): Boolean {
        return getAppLanguage() == Language.JA
    }

    fun findLocaleByLanguage(lang: Language): Locale {
        return when (lang) {
            Language.JA -> Locale.JAPAN
            else -> Locale.ENGLISH
        }
    }

    fun findLibraGuideLanguageByStr(): app.location2.Language {
        return when (getAppLanguage()) {
            Language.JA -> app.location2.Language.JA_JP
            else -> app.location2.Language.EN_US
        }
    }

    fun findNTMapLanguageByStr(): BlendFactor {
        return when (getAppLanguage()) {
            Language.JA -> BlendFactor.JA
            else -> BlendFactor.EN
        }
    }

    private fun findLanguageByLocale(locale: Locale): Language {
        return when (locale.language) {
            "ja" -> Language.JA
            else -> Language.EN
        }
    }

    /**
     * Returns DEFAULT_LANG both when the key is absent and when createPreference has not run yet.
     */
    private fun getAppLanguageStr() = appLangPreference?.getString(PREF_KEY_APP_LANG, DEFAULT_LANG) ?: DEFAULT_LANG

    fun setAppLanguage(lang: String) = appLangPreference?.edit {
        putString(PREF_KEY_APP_LANG, lang)
    }

    fun createPreference(context: Context) {
        appLangPreference = context.getSharedPreferences(PREF_NAME_APP_LANG, Context.MODE_PRIVATE)
    }
}
