/*
 * Derives a short reading for highway mode from a NameAndKana's kana: listed facility words are
 * stripped, the text is NFKC-normalized, and the result is passed to TextConverter.
 */
@file:JvmName("AbstractHighwayModeViewModelKt")

package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import app.guide.NameAndKana
import app.ui2.TextConverter
import java.text.Normalizer

/**
 * An empty kana skips the whole chain and is returned as is.
 */
internal val NameAndKana.highwayModeShortNameKana: String
    get() = kana.takeIf { it.isNotEmpty() }
        ?.removeSuffixes()
        ?.replace()
        ?.convert()
        ?: kana

/**
 * Every occurrence of each word is removed in list order, not only at the end. The longer words
 * that contain the shorter literal come before it, so they are removed whole.
 */
private fun String.removeSuffixes(): String =
    listOf(
        "ﾊﾟｰｷﾝｸﾞｴﾘｱ",
        "ｻｰﾋﾞｽｴﾘｱ",
        "ｼﾞｬﾝｸｼｮﾝ",
        "ｲﾝﾀｰﾁｪﾝｼﾞ",
        "ｽﾏｰﾄｲﾝﾀｰ",
        "ｲﾝﾀｰ",
        "ﾘｮｳｷﾝｼﾞｮ"
    ).fold(this) { target, suffix ->
        target.replace(suffix, "")
    }

private fun String.replace(): String =
    StringBuffer()
        .apply {
            this@replace.forEach { append(it) }
        }.toString()
        .let {
            // NFKC turns half-width katakana into full-width and joins separate voiced marks, so
            // the converter sees composed characters.
            Normalizer.normalize(it, Normalizer.Form.NFKC)
        }

private fun String.convert(): String =
    TextConverter
        .katakanaToHiragana(this)
