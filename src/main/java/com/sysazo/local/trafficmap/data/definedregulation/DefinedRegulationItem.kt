/*
 * Holds one planned regulation's category and raw start and end terms, and is Parcelable so it can
 * be put in a Bundle or Intent. period() runs each term through convertDisplayTerm, which tries a
 * minute-level date-time pattern first and a date-only pattern second, then joins the two results
 * with " ~ ".
 */
package com.sysazo.local.trafficmap.data.definedregulation

import android.os.Parcelable
import com.sysazo.local.trafficmap.data.DateFormat
import kotlinx.parcelize.Parcelize

/**
 * 計画的規制のアイテムです。
 *
 */
@Parcelize
data class DefinedRegulationItem(
    val category: String? = null,
    val startTerm: String? = null,
    val endTerm: String? = null
) : Parcelable {

    /**
     * 日時の文字列から空白と":"を除き、表示用の文字列へ変換します。
     *
     * @param rawString 変換前の文字列(null可)
     * @return 変換後の文字列(変換できない場合はnull)
     */
    private fun convertDisplayTerm(rawString: String?): String? {
        // Spaces and colons are removed before parsing, so both DateFormat patterns see only the
        // stripped text; a null input gives null at once.
        return rawString?.replace(" ", "")
                ?.replace(":", "")
                ?.let { term ->
                    val dateTime = DateFormat.DATETIME_UNIT_MINUTE.toDate(term)
                    if (dateTime != null) {
                        // This return leaves the whole function, so a parsed date-time skips the
                        // date-only attempt; if formatting yields null, control falls through to
                        // it.
                        DateFormat.DATETIME_UNIT_MINUTE_MDH_SPLIT_SLASH.toString(dateTime)?.let { return it }
                    }
                    // Date-only fallback; if neither pattern parses the term, the result is null.
                    val date = DateFormat.DATE.toDate(term)
                    return date?.run { DateFormat.DATE_MD_SPLIT_SLASH.toString(this) }
                }
    }

    /**
     * 本アイテムの対象期間を期間表現用の文字列へ変換して取得します。
     *
     * @return 開始日時の文字列(無い場合は空文字)と終了日時の文字列(無い場合は "未定")を " ~ " で結合した文字列
     */
    fun period(): String {
        // A missing or unparseable start becomes empty text and a missing end becomes "未定", so two
        // null terms give " ~ 未定".
        return "${convertDisplayTerm(startTerm).orEmpty()} ~ " +
            (convertDisplayTerm(endTerm) ?: "未定")
    }
}
