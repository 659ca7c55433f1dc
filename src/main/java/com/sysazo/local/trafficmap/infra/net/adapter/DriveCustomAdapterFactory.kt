package com.sysazo.local.trafficmap.infra.net.adapter

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.Date

/**
 * The app's own Moshi adapters, added ahead of the built-in ones: dates in the API's formats
 * go through DateAdapter.
 */
class DriveCustomAdapterFactory private constructor() : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != Date::class.java) return null
        return DateAdapter().nullSafe()
    }

    companion object {
        fun instance(context: Context): JsonAdapter.Factory = DriveCustomAdapterFactory()
    }
}
