/*
 * Handles the course selection choices. Each public action calls the navigator, records in shared
 * preferences that the first introduction was shown, sends a server log tagged first_introduction,
 * and logs an analytics event, in that order. onClickMoreText and toMembership both navigate to
 * membership and differ only in the logged action and analytics label.
 */
package com.sysazo.local.trafficmap.presentation.courseselect

import androidx.lifecycle.ViewModel

import app.analytics.AnalyticsLogger
import app.model.PanelPreferences
import app.ui2.SharedPrefs
import app.ui2.Disposables

import com.sysazo.local.trafficmap.usecase.LogUseCase

import io.reactivex.rxjava3.disposables.Disposable

class MemberCourseSelectViewModel(
    var navigator: MemberCourseSelectNavigator?,
    private val appSettingPref: PanelPreferences,
    private val logUseCase: LogUseCase,
) : ViewModel() {

    /**
     * Holds the latest log subscription; each send disposes the previous one first, so at most one
     * is live.
     */
    private var logDisposable: Disposable? = null

    public override fun onCleared() {
        super.onCleared()
        Disposables.disposeHandle(logDisposable)
        // Dropping the navigator releases the fragment it refers to once the view model is
        // cleared.
        navigator = null
    }

    private fun saveFirstWelcomePageShowed() {
        SharedPrefs.putPrefBoolean(appSettingPref.context, "app_info", "pref_key_first_introduction_showed", true)
    }

    private fun sendDriveServerLog(action: String) {
        Disposables.disposeHandle(logDisposable)
        // Both the success and error handlers are empty, so log results and failures are ignored.
        logDisposable = logUseCase.sendEmptyLog("tag" to "first_introduction", "action" to action)
            .subscribe({}, {})
    }

    fun onClickMoreText() {
        navigator?.toMembership()
        saveFirstWelcomePageShowed()
        sendDriveServerLog("first_introduction_click_more")
        AnalyticsLogger.logEvent("コース選択", "もっとみる")
    }

    fun startFreeCourse() {
        navigator?.startFreeCourse()
        saveFirstWelcomePageShowed()
        sendDriveServerLog("first_introduction_click_free")
        AnalyticsLogger.logEvent("コース選択", "無料コース")
    }

    fun toMembership() {
        navigator?.toMembership()
        saveFirstWelcomePageShowed()
        sendDriveServerLog("first_introduction_click_member")
        AnalyticsLogger.logEvent("コース選択", "有料コース")
    }
}
