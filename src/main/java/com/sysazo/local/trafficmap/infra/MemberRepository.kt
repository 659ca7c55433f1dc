/*
 * Stores and reloads the member's state through the SharedPrefs helper, using a different injected
 * preference holder's context for each file. Member fields, campaign and GPS sequence go into
 * "config_user_setting". Register date and account display info go into "app_info_v7", and the
 * notification-token flag into "config_v7". Every save has a matching get that rebuilds the value
 * with fallback defaults, and most have a clear that removes the same keys. A few getters read
 * auth values from authenticationPref instead of these files, checkAccountStatus passes straight
 * through to the API, and member status changes are broadcast through a shared flow.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.account.AccountInformation
import com.sysazo.local.trafficmap.data.account.Campaign
import com.sysazo.local.trafficmap.data.member.CourseType
import com.sysazo.local.trafficmap.data.member.MemberInfo
import com.sysazo.local.trafficmap.data.member.PaymentType
import com.sysazo.local.trafficmap.data.member.TrialStatus
import com.sysazo.local.trafficmap.infra.net.api.AccountApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.model.AuthPreferences
import app.model.ContextHolder
import app.model.PanelPreferences
import app.model.TrafficSettings
import app.ui2.SharedPrefs
import java.util.Date
import io.reactivex.rxjava3.core.Completable

/**
 * Only the context is used from three of the preference holders; authenticationPref is used
 * through its own accessors, which back the auth-derived getters at the end.
 */
class MemberRepository(
    private val appInfoPref: ContextHolder,
    private val userSettingPref: TrafficSettings,
    private val applicationSettingPref: PanelPreferences,
    private val authenticationPref: AuthPreferences,
    private val api: AccountApi,
) {

    /**
     * Has no replay and no extra buffer, so an emit with no collector is dropped, an emit with a
     * slow collector suspends until it is taken, and late subscribers never see earlier status
     * changes.
     */
    private val _changedMemberStatusEvent = MutableSharedFlow<Boolean>()
    /**
     * Read-only view for observers; values enter only through onChangedMemberStatus.
     */
    val changedMemberStatusEventFlow: SharedFlow<Boolean> = _changedMemberStatusEvent.asSharedFlow()

    /**
     * Writes every MemberInfo field as a string, with booleans as "true"/"false" and the period as
     * epoch milliseconds, so getMemberInfo can parse them back; booleans here are string prefs,
     * not boolean prefs.
     */
    fun saveMemberInfo(info: MemberInfo) {
        val context = userSettingPref.context
        // Read before anything is written and set only once; clearMemberInfo does not remove this
        // key, so the first-member date survives clears and later saves.
        val firstMemberDate = SharedPrefs.getPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_FIRST_MEMBER_DATE", ""
        )
        // 初回レジスター日付が設定されておらず、会員である場合は日付を保存
        if (firstMemberDate.isEmpty() && info.isMember) {
            SharedPrefs.putPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_FIRST_MEMBER_DATE", DateFormat.DATE_SPLIT_HYPHEN.toString(Date())
            )
        }

        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_PAYMENT_TYPE", info.paymentType.jsonValue
        )
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_IS_MEMBER", info.isMember.toString()
        )
        // Example: a period of Date(5000) is stored as "5000", and a null period as "0", which
        // getMemberInfo turns back into null.
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_PERIOD", (info.period?.time ?: 0).toString()
        )
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_FREE_TRIAL_STATE", info.trial.jsonValue
        )
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_HAS_LOGIN_ACCOUNT", info.hasLogInAccount.toString()
        )
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_LOGIN_ACCOUNT", info.loginMailAddress
        )
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_ACCOUNT_INFO_URL", info.accountInfoUrl
        )
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_SYS_ID", info.sysId
        )
        // Course type is saved by its jsonKey while payment type and trial use jsonValue;
        // getMemberInfo hands whichever string was stored to the matching find function.
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_COURSE_TYPE", info.courseType.jsonKey
        )
        SharedPrefs.putPrefString(
            context, "config_user_setting",
            "PREF_KEY_IS_INTERPRET_PAID", info.isInterpretPaid.toString()
        )
        SharedPrefs.putPrefString(
            context, "config_user_setting",
            "PREF_KEY_DISPLAY_STATUS", info.displayStatus
        )
    }

    /**
     * The register date lives in "app_info_v7" under the app-info context, not with the member
     * fields, so clearMemberInfo leaves it in place.
     */
    fun clearRegisterDate() {
        SharedPrefs.removePref(
            appInfoPref.context,
            "app_info_v7",
            "PREF_KEY_REGISTER_DATE"
        )
    }

    /**
     * Removes every key saveMemberInfo writes except PREF_KEY_FIRST_MEMBER_DATE. Afterwards
     * getMemberInfo returns its defaults: not a member, no period, trial from "2", course from
     * "CAR_STANDARD" and empty strings.
     */
    fun clearMemberInfo() {
        val context = userSettingPref.context
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_PAYMENT_TYPE"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_IS_MEMBER"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_PERIOD"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_FREE_TRIAL_STATE"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_HAS_LOGIN_ACCOUNT"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_LOGIN_ACCOUNT"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_ACCOUNT_INFO_URL"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_SYS_ID"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_COURSE_TYPE"
        )
        SharedPrefs.removePref(
            context, "config_user_setting",
            "PREF_KEY_IS_INTERPRET_PAID"
        )
        SharedPrefs.removePref(
            context, "config_user_setting",
            "PREF_KEY_DISPLAY_STATUS"
        )


    }

    /**
     * Removes the two keys saveCampaign writes, so getCampaign then falls back to status false and
     * an empty URL.
     */
    fun clearCampaign() {
        val context = userSettingPref.context
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_CAMPAIGN_STATUS"
        )
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_CAMPAIGN_URL"
        )
    }

    /**
     * Stored as given, without checks; getGpsSeq returns "" when nothing is saved or after
     * clearGpsSeq.
     */
    fun saveGpsSeq(gpsSeq: String) {
        val context = userSettingPref.context
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_GPS_SEQ", gpsSeq
        )
    }

    fun clearGpsSeq() {
        val context = userSettingPref.context
        SharedPrefs.removePref(
            context,
            "config_user_setting",
            "PREF_KEY_GPS_SEQ"
        )
    }

    fun saveRegisterDate(date: String) {
        SharedPrefs.putPrefString(
            appInfoPref.context,
            "app_info_v7",
            "PREF_KEY_REGISTER_DATE", date
        )
    }

    /**
     * Removes the seven keys saveAccountInformation writes; getAccountInformation then yields
     * empty strings and false flags.
     */
    fun clearAccountInformation() {
        val context = appInfoPref.context
        SharedPrefs.removePref(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_COURSE_NAME"
        )
        SharedPrefs.removePref(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_TITLE"
        )
        SharedPrefs.removePref(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_SUB_TITLE"
        )
        SharedPrefs.removePref(
            context,
            "app_info_v7",
            "PREF_KEY_HAS_DRWER_NEW_ICON"
        )
        SharedPrefs.removePref(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_PAYMENT_TYPE"
        )
        SharedPrefs.removePref(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_FREE_PERIOD"
        )
        SharedPrefs.removePref(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_LOGIN_MAIL_ADDRESS"
        )
    }

    /**
     * Null fields are written as "" or false, so after a reload a missing value cannot be told
     * from an empty one. The two flags use boolean prefs, unlike the string-encoded flags in
     * saveMemberInfo.
     */
    fun saveAccountInformation(info: AccountInformation) {
        val context = appInfoPref.context
        SharedPrefs.putPrefString(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_COURSE_NAME",
            info.courseName ?: ""
        )
        SharedPrefs.putPrefString(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_TITLE",
            info.title ?: ""
        )
        SharedPrefs.putPrefString(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_SUB_TITLE",
            info.subtitle ?: ""
        )
        SharedPrefs.putPrefBoolean(
            context,
            "app_info_v7",
            "PREF_KEY_HAS_DRWER_NEW_ICON",
            info.hasNewIcon ?: false
        )
        SharedPrefs.putPrefString(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_PAYMENT_TYPE",
            info.paymentName ?: ""
        )
        SharedPrefs.putPrefString(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_FREE_PERIOD",
            info.freePeriod ?: ""
        )
        // This key holds the hasLoginMailAddress boolean, not an address string, so it must be
        // read with getPrefBoolean as getAccountInformation does.
        SharedPrefs.putPrefBoolean(
            context,
            "app_info_v7",
            "PREF_KEY_ACCOUNT_LOGIN_MAIL_ADDRESS",
            info.hasLoginMailAddress ?: false
        )
    }

    /**
     * Campaign status is a boolean pref and a null URL is saved as "".
     */
    fun saveCampaign(campaign: Campaign) {
        val context = userSettingPref.context
        SharedPrefs.putPrefBoolean(
            context,
            "config_user_setting",
            "PREF_KEY_CAMPAIGN_STATUS", campaign.campaignStatus
        )
        SharedPrefs.putPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_CAMPAIGN_URL", campaign.campaignUrl ?: ""
        )
    }

    /**
     * Stored in "config_v7" under the application-settings context; isTokenNotificationChanged
     * reads it back with default false, and no method here clears it.
     */
    fun saveNotificationTokenChanged(enable: Boolean) {
        SharedPrefs.putPrefBoolean(
            applicationSettingPref.context,
            "config_v7",
            "pref_key_notification_token_changed", enable
        )
    }

    /**
     * Writes nothing locally; handling the result and any member update is left to the caller.
     */
    fun checkAccountStatus(): Completable {
        return api.checkAccountStatus()
    }

    /**
     * Arguments are positional, so their order must match MemberInfo's constructor. A stored
     * period of "0" becomes null and any other value becomes Date(millis); toLong throws on
     * non-numeric text, which saveMemberInfo never writes. Flags are true only for the text
     * "true", ignoring case.
     */
    fun getMemberInfo(): MemberInfo {
        val context = userSettingPref.context
        return MemberInfo(
            PaymentType.find(
                SharedPrefs.getPrefString(
                    context,
                    "config_user_setting",
                    "PREF_KEY_PAYMENT_TYPE", ""
                )
            ),
            SharedPrefs.getPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_IS_MEMBER", "false"
            )
                .toBoolean(),
            SharedPrefs.getPrefString(context, "config_user_setting", "PREF_KEY_PERIOD", "0")
                .toLong()
                .let { if (it == 0L) null else Date(it) },
            TrialStatus.find(
                SharedPrefs.getPrefString(
                    context,
                    "config_user_setting",
                    "PREF_KEY_FREE_TRIAL_STATE", "2"
                )
            ),
            SharedPrefs.getPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_HAS_LOGIN_ACCOUNT", "false"
            )
                .toBoolean(),
            SharedPrefs.getPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_LOGIN_ACCOUNT", ""
            ),
            SharedPrefs.getPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_ACCOUNT_INFO_URL", ""
            ),
            SharedPrefs.getPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_SYS_ID", ""
            ),
            CourseType.find(
                SharedPrefs.getPrefString(
                    context,
                    "config_user_setting",
                    "PREF_KEY_COURSE_TYPE", "CAR_STANDARD"
                )
            ),
            SharedPrefs.getPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_IS_INTERPRET_PAID", "false"
            )
                .toBoolean(),
            SharedPrefs.getPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_DISPLAY_STATUS", ""
            )
        )
    }

    /**
     * Suspends because MutableSharedFlow.emit waits for slow collectors, so it must be called from
     * a coroutine.
     */
    suspend fun onChangedMemberStatus(isMember: Boolean) {
        _changedMemberStatusEvent.emit(isMember)
    }

    /**
     * Returns "" when saveRegisterDate has not run or clearRegisterDate removed the key; otherwise
     * the string comes back in whatever format was saved.
     */
    fun getRegisterDate(): String {
        return SharedPrefs.getPrefString(
            appInfoPref.context,
            "app_info_v7",
            "PREF_KEY_REGISTER_DATE", ""
        )
    }

    /**
     * Arguments are positional and follow AccountInformation's constructor, not the order
     * saveAccountInformation writes them in; the two flags come from boolean prefs.
     */
    fun getAccountInformation(): AccountInformation {
        val context = appInfoPref.context
        return AccountInformation(
            SharedPrefs.getPrefString(
                context,
                "app_info_v7",
                "PREF_KEY_ACCOUNT_COURSE_NAME", ""
            ),
            SharedPrefs.getPrefBoolean(
                context,
                "app_info_v7",
                "PREF_KEY_HAS_DRWER_NEW_ICON", false
            ),
            SharedPrefs.getPrefBoolean(
                context,
                "app_info_v7",
                "PREF_KEY_ACCOUNT_LOGIN_MAIL_ADDRESS", false
            ),
            SharedPrefs.getPrefString(
                context,
                "app_info_v7",
                "PREF_KEY_ACCOUNT_SUB_TITLE", ""
            ),
            SharedPrefs.getPrefString(
                context,
                "app_info_v7",
                "PREF_KEY_ACCOUNT_TITLE", ""
            ),
            SharedPrefs.getPrefString(
                context,
                "app_info_v7",
                "PREF_KEY_ACCOUNT_PAYMENT_TYPE", ""
            ),
            SharedPrefs.getPrefString(
                context,
                "app_info_v7",
                "PREF_KEY_ACCOUNT_FREE_PERIOD", ""
            )
        )
    }

    /**
     * Status defaults to false and URL to "" when saveCampaign has not run.
     */
    fun getCampaign(): Campaign {
        val context = userSettingPref.context
        return Campaign(
            SharedPrefs.getPrefBoolean(
                context,
                "config_user_setting",
                "PREF_KEY_CAMPAIGN_STATUS", false
            ),
            SharedPrefs.getPrefString(
                context,
                "config_user_setting",
                "PREF_KEY_CAMPAIGN_URL", ""
            )
        )
    }

    fun getGpsSeq(): String {
        val context = userSettingPref.context
        return SharedPrefs.getPrefString(
            context,
            "config_user_setting",
            "PREF_KEY_GPS_SEQ", ""
        )
    }

    /**
     * This and the getters below read authenticationPref's auth values rather than the stored
     * MemberInfo, so their results need not agree with getMemberInfo.
     */
    fun getCourseType(): String {
        return authenticationPref.courseTypeKey
    }

    /**
     * Reads the "x-ntj-user-sid" auth value, not PREF_KEY_SYS_ID.
     */
    fun getSystemSysazoId(): String {
        return authenticationPref.getAuthValue("x-ntj-user-sid")
    }

    /**
     * Passes the raw auth value through PaymentType.find and returns that type's jsonValue, the
     * same form saveMemberInfo stores.
     */
    fun getPaymentType(): String {
        PaymentType.find(
            authenticationPref
                .getAuthValue("x-ntj-user-payment-type")
        ).jsonValue
            .let { return if (it.isEmpty()) "" else it }
    }

    /**
     * Comes from isProCourse, not from PREF_KEY_IS_MEMBER or the status flow.
     */
    fun isMember(): Boolean = authenticationPref.isProCourse

    /**
     * True only when the course-type auth value resolves through CourseType.find to DATA_MANAGE.
     */
    fun isDataManageMember(): Boolean {
        return CourseType.find(
            authenticationPref
                .getAuthValue("x-ntj-user-course-type")
        ) ==
                CourseType.DATA_MANAGE
    }

    fun isTokenNotificationChanged(): Boolean {
        return SharedPrefs.getPrefBoolean(
            applicationSettingPref.context,
            "config_v7",
            "pref_key_notification_token_changed", false
        )
    }

}
