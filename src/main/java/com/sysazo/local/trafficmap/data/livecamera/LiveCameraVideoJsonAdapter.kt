package com.sysazo.local.trafficmap.data.livecamera

import h4.AdapterLookup
import json.adapters.k_2
import json.adapters.n_2
import json.adapters.s_2
import json.adapters.v_2
import mp.c_2

class LiveCameraVideoJsonAdapter(
    moshi: v_2
) : k_2<LiveCameraVideo>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 matched in fromJson.
     */
    private val options: n_2.a_2 =
        n_2.a_2.a(
            "time",
            "thumbnail_path",
            "standard_path"
        )

    private val stringAdapter: k_2<String> =
        AdapterLookup.adapter(
            moshi,
            String::class.java,
            "time",
            "moshi.adapter(String::cl\u2026emptySet(),\n      \"time\")"
        )

    private val nullableStringAdapter: k_2<String?> =
        AdapterLookup.adapter(
            moshi,
            String::class.java,
            "thumbnailPath",
            "moshi.adapter(String::cl\u2026tySet(), \"thumbnailPath\")"
        )

    override fun fromJson(reader: n_2): LiveCameraVideo {
        var time: String? = null
        var thumbnailPath: String? = null
        var standardPath: String? = null

        reader.f()

        while (reader.E()) {
            // A key seen twice overwrites the earlier value, so the last occurrence wins.
            when (reader.Y(options)) {
                -1 -> {
                    // Unknown key: skip both the name and its value
                    reader.c0()
                    reader.e0()
                }
                // An explicit null for time or standard_path throws at once, while thumbnail_path
                // accepts null.
                0 -> time =
                    stringAdapter.fromJson(reader) ?: throw c_2.l("time",
                        "time", reader)
                1 -> thumbnailPath =
                    nullableStringAdapter.fromJson(reader)
                2 -> standardPath =
                    stringAdapter.fromJson(reader) ?: throw c_2.l("standardPath",
                        "standard_path", reader)
            }
        }
        reader.x()

        // A required key that never appeared throws here; an absent thumbnail_path simply stays
        // null.
        return LiveCameraVideo(
            time = time ?: throw c_2.g("time", "time", reader),
            thumbnailPath = thumbnailPath,
            standardPath = standardPath ?: throw c_2.g("standardPath",
                "standard_path", reader)
        )
    }

    override fun toJson(writer: s_2, value_: LiveCameraVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.f()
        writer.J("time")
        stringAdapter.toJson(writer, value_.time)

        writer.J("thumbnail_path")
        nullableStringAdapter.toJson(writer, value_.thumbnailPath)

        writer.J("standard_path")
        stringAdapter.toJson(writer, value_.standardPath)

        writer.B()
    }

    override fun toString(): String {
        // 37 is the exact result length: 21 for "GeneratedJsonAdapter(", 15 for the type name, 1
        // for ')'.
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(")
            append("LiveCameraVideo")
            append(')')
        }
    }
}
