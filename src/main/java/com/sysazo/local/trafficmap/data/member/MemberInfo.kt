/*
 * Holds a member's payment, trial, course, login account and billing state as read-only values.
 * period is the only nullable field, so callers must handle a missing date.
 */
package com.sysazo.local.trafficmap.data.member

import java.util.Date

data class MemberInfo(
    val paymentType: PaymentType,
    val isMember: Boolean,
    val period: Date?,
    val trial: TrialStatus, //お試しコースが有効か
    /** ログインアカウントを持っているかどうか */
    val hasLogInAccount: Boolean,
    /** ログインするためのメールアドレス */
    val loginMailAddress: String,
    /** アカウント画面のURL */
    val accountInfoUrl: String,
    val sysId: String, //アカウントID
    val courseType: CourseType,

    /** 通訳課金状態 */
    val isInterpretPaid: Boolean,
    /** WEBで表示する状態 */
    val displayStatus: String
)
