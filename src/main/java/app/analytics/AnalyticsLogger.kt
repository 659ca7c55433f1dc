/*
 * Sends analytics events, screen views and user properties through one FirebaseAnalytics instance
 * held by a singleton. Every method catches any exception and only writes its stack trace to the
 * debug log, so a failed send never reaches the caller.
 */
package app.analytics

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import app.events.EventParams
import app.keys.UserPropertyKey
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {

    /**
     * This must be assigned before the first call. If it is unset, each method throws inside its
     * try block, so the event is dropped and only a stack trace is logged.
     */
    lateinit var analytics: FirebaseAnalytics

    var resources: Resources? = null

    /**
     * イベントログ出力
     */
    fun logEvent(
        contentType: String,
        category: String? = null,
        params: String? = null
    ) {
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, category)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, params)
            bundle.putLong("timestamp", System.currentTimeMillis())
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            // With category omitted this logs, for example, "menu_null".
            Log.d("FirebaseAnalyticsUtils", "イベント = ${contentType}_${category}")
        } catch (e: Exception) {
            Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
        }
    }

    fun logEvent(
        event: String,
        params: EventParams? = null,
    ) {
        try {
            // While resources is null, nothing is sent or logged. A null params sends the event
            // with an empty bundle. More than 24 entries, for example 25, drops the event by
            // returning from the whole function.
            resources?.let { resources ->
                val b = params?.build(resources) ?: Bundle()
                // パラメーター数が24を超える場合はイベントを記録しない
                if(b.size() > 4*6) { return }
                analytics.logEvent(event, b)
            }
        } catch (e: Exception) {
            Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
        }
    }

    /**
     * 画面表示用イベントログ出力
     */
    fun logScreenView(screenName: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putLong("timestamp", System.currentTimeMillis())
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            Log.d("FirebaseAnalyticsUtils", "ScreenName = $screenName")
        } catch (e: Exception) {
            Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
        }
    }

    /**
     * ユーザープロパティを設定する
     */
    fun setUserProperty(property: UserPropertyKey, value: String) {
        try {
            analytics.setUserProperty(property.string, value)
        } catch (e: Exception) {
            Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
        }
    }
}
