/*
 * Maps the icon key from FCM information to a drawable resource for a notification's large icon.
 * Lookup matches the key exactly, and it yields null for an empty or unknown key so callers can
 * decide what to show.
 */
package com.sysazo.local.trafficmap.data.notification

import android.text.TextUtils
import androidx.annotation.DrawableRes
import app.resources.DrawableResources

/**
 * FCM情報から取得するアイコン種別.
 */
enum class LargeIconTypes(
    val key: String,
    @DrawableRes val iconRes: Int
) {
    NORMAL("normal", DrawableResources.ic_notification_large_normal),

    CAR("car", DrawableResources.ic_notification_large_car),
    NEW("new", DrawableResources.ic_notification_large_new),
    INFO("info", DrawableResources.ic_notification_large_info),
    IMPORTANT("important", DrawableResources.ic_notification_large_important),
    RECALL("recall", DrawableResources.ic_notification_large_recall),
    REGULATION("regulation", DrawableResources.ic_notification_large_regulation),

    WEATHER("weather", DrawableResources.ic_notification_large_weather),
    SUNNY("sunny", DrawableResources.ic_notification_large_sunny),
    RAINY("rainy", DrawableResources.ic_notification_large_rainy),
    SNOWY("snowy", DrawableResources.ic_notification_large_snowy),
    TYPHOON("typhoon", DrawableResources.ic_notification_large_typhoon),

    STAR("star", DrawableResources.ic_notification_large_star);

    companion object {
        fun getLargeIcon(key: String?): LargeIconTypes? {
            // A null or empty key returns null without scanning the constants.
            if (TextUtils.isEmpty(key)) return null
            // The match is exact and case-sensitive, so "sunny" gives SUNNY while "Sunny" gives
            // null.
            return LargeIconTypes.values().firstOrNull {
                TextUtils.equals(it.key, key)
            }
        }

        /**
         * The list holds the constants' names, such as "SUNNY", rather than their keys, because
         * enum toString is not overridden here.
         */
        fun stringValues(): ArrayList<String>? = arrayListOf<String>().apply {
            LargeIconTypes.values().forEach {
                add(it.toString())
            }
        }
    }
}
