/*
 * Defers text resolution to display time. Each variant becomes a String only when resolve receives
 * a Context, and nested Text arguments are resolved recursively.
 */
package app.common

import android.content.Context
import androidx.annotation.StringRes
import com.sysazo.local.trafficmap.R

/**
 * User提示メッセージ表示用クラス
 * メッセージ表示タイミングまで文字列をリソースから取得せず、特質文字列の結合を行う
 */
sealed class Text {
    abstract fun resolve(context: Context): String

    data class Resource(@StringRes val textRes: Int) : Text() {
        override fun resolve(context: Context): String = context.getString(textRes)
    }

    data class Raw(val text: String) : Text() {
        override fun resolve(context: Context): String = text
    }
    /**
     * Always formats one fixed string resource. The args fill its placeholders, and any Text
     * argument is resolved first.
     */
    class FormattedText(vararg val formatArgs: Any) : Text() {
        val textRes: Int = R.string.live_camera_spot_detail_bookmark_count_limit_register_error

        override fun resolve(context: Context): String {
            val resolvedArg = formatArgs.map { arg -> if (arg is Text) arg.resolve(context) else arg }
                .toTypedArray()
            return context.getString(textRes, *resolvedArg)
        }
    }

    companion object {
        fun raw(text: String): Raw = Raw(text)
    }
}
