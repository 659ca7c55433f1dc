/*
 * Account details read from JSON and passed between Android components as a Parcelable; every
 * field is nullable and defaults to null or false.
 */
package com.sysazo.local.trafficmap.data.account

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AccountInformation(
    val courseName: String? = null,
    val hasNewIcon: Boolean? = false,
    val hasLoginMailAddress: Boolean? = false,
    val subtitle: String? = null,
    val title: String? = null,
    val paymentName: String? = null,
    val freePeriod: String? = null
) : Parcelable
