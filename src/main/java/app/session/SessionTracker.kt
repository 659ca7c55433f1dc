/*
 * Starts sessions through a SessionGenerator and notifies a listener of each one on a background
 * dispatcher. Its SessionLifecycleObserver updates lastActiveTimestamp and calls startSession
 * again after a long gap.
 */
package app.session

import app.request.SessionSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

class SessionTracker(val timeProvider: TimeProvider,
                     val backgroundDispatcher: CoroutineContext,
                     val sessionInitiateListener: SessionInitiateListener,
                     val sessionsSettings: SessionSettings,
                     val sessionGenerator: SessionGenerator) {
    val lifecycleObserver: SessionLifecycleObserver
    var lastActiveTimestamp: Duration = timeProvider.now()

    /**
     * The first session starts during construction. lastActiveTimestamp is already set at this
     * point because its initializer runs before this block.
     */
    init {
        startSession()
        lifecycleObserver = SessionLifecycleObserver(this)
    }

    fun startSession() {
        val generator = sessionGenerator
        // インデックスが 0 のときは初回セッション ID を使う
        val sessionIndex = ++generator.sessionIndex
        // The index is incremented before the check, so the first session ID is used only when the
        // increment lands on 0.
        val sessionId = if (sessionIndex == 0) generator.firstSessionId else generator.generateSessionId()
        val currentSession = SessionDetails(
            generator.sessionIndex,
            sessionId,
            generator.firstSessionId,
            generator.timeProvider.currentTimeUs()
        )
        // The current session is replaced before the listener hears of it. Each call launches its
        // own coroutine scope, so initiate runs asynchronously.
        generator.currentSession = currentSession
        CoroutineScope(backgroundDispatcher).launch {
            sessionInitiateListener.initiate(currentSession)
        }
    }
}
