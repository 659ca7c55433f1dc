package com.sysazo.local.trafficmap.infra.net.adapter

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.Date

/**
 * The app's own Moshi adapters ahead of the built-in ones (MoshiProvider): dates in any of
 * the app's DateFormat patterns, through DateAdapter.
 */
class DriveCustomAdapterFactory private constructor() : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (type == Date::class.java && annotations.isEmpty()) DateAdapter().nullSafe() else null

    companion object {
        private val factory = DriveCustomAdapterFactory()

        @Suppress("UNUSED_PARAMETER")
        fun instance(context: Context): DriveCustomAdapterFactory = factory
    }
}
