/*
 * Decides when a new session begins from activity lifecycle events. A pause records the time. A
 * resume compares the time away against a limit and starts a new session through the
 * SessionTracker when that limit is exceeded.
 */
package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlin.time.Duration.Companion.minutes

class SessionLifecycleObserver(val sessionTracker: SessionTracker) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // アプリがバックグラウンドに入った場合、時刻を記録
        sessionTracker.lastActiveTimestamp = sessionTracker.timeProvider.now()
    }

    /**
     * Elapsed time is measured from the last pause, or from the tracker's construction if no pause
     * has happened yet.
     */
    override fun onActivityResumed(activity: Activity) {
        val now = sessionTracker.timeProvider.now()
        val elapsedTime = now - sessionTracker.lastActiveTimestamp

        val sessionTimeValueA = sessionTracker.sessionsSettings.primaryLimit.get()
        val sessionTimeValueB = sessionTracker.sessionsSettings.secondaryLimit.get()

        // The primary limit is used when it is non-null, positive and finite. Otherwise the
        // secondary limit is used under the same test, and failing that, 30 minutes. For example,
        // with primary null and secondary at 10 minutes, a 12-minute gap starts a new session but
        // exactly 10 minutes does not.
        val sessionTimeInterval = when {
            sessionTimeValueA != null && sessionTimeValueA.isPositive() && sessionTimeValueA.isFinite() -> sessionTimeValueA
            sessionTimeValueB != null && sessionTimeValueB.isPositive() && sessionTimeValueB.isFinite() -> sessionTimeValueB
            else -> 30.minutes // default
        }

        // セッションレベルでのタイムアウト処理
        if (elapsedTime > sessionTimeInterval) {
            // 新しいセッションへ遷移
            sessionTracker.startSession()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
