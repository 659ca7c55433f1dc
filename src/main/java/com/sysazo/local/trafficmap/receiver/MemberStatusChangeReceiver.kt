/*
 * Turns member-status broadcasts into MemberStatus events for the listener given at construction.
 * onReceive ignores null intents and any other action. It reads the status string extra and
 * forwards the first MemberStatus whose value equals it, so an unrecognised value produces no
 * event.
 */
package com.sysazo.local.trafficmap.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import callback.CallbackListener
import callback.MemberStatus
import com.sysazo.local.trafficmap.activity.root.RootActivity.StatusListener

/**
 * Receives member status change broadcasts and passes the matching status to the listener.
 */
class MemberStatusChangeReceiver(listener: StatusListener) : BroadcastReceiver() {

    /**
     * Holds the StatusListener typed as CallbackListener; onEvent is the only call made on it.
     */
    private val listener: CallbackListener = listener

    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return

        when (intent.action) {
            MEMBER_STATUS_CHANGED_ACTION -> {
                val statusKey = intent.getStringExtra(MEMBER_STATUS_CHANGED_INFO_KEY)
                MemberStatus.values().firstOrNull { statusKey == it.value }?.also {
                    listener.onEvent(it)
                }
            }
        }
    }

    companion object {
        /**
         * Only intents carrying this action are handled, and the status string is read from the
         * extra named below.
         */
        private const val MEMBER_STATUS_CHANGED_ACTION = "com.android.member.MEMBER_STATUS_CHANGED"
        private const val MEMBER_STATUS_CHANGED_INFO_KEY = "MEMBER_STATUS_CHANGED_INFO_KEY"
    }
}
