/*
 * Converts FullMapLiveCameraListResult to and from a JSON object with one key per area, using
 * Moshi. fromJson walks the object, sends each known key's value through one shared list adapter,
 * skips other keys and builds the result. toJson writes all seven keys back in a fixed order.
 * There is no mask or cached constructor because no property has a default, so a missing key
 * simply leaves that local null.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.livecamera

import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FullMapLiveCameraListResultJsonAdapter(moshi: Moshi) : JsonAdapter<FullMapLiveCameraListResult>() {

    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * order: index 5 is kitakyushu and index 6 is fukuoka.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zenkoku", "shutoko", "nagoya", "hanshin", "hiroshima", "kitakyushu", "fukuoka")

    /**
     * All seven keys share this one adapter because every value has the same list type.
     */
    private val nullableListOfTrafficMapLiveCameraAdapter: JsonAdapter<List<TrafficMapLiveCamera>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TrafficMapLiveCamera::class.java),
        emptySet(), "zenkoku")

    override fun fromJson(reader: JsonReader): FullMapLiveCameraListResult {
        var zenkoku: List<TrafficMapLiveCamera>? = null
        var shutoko: List<TrafficMapLiveCamera>? = null
        var nagoya: List<TrafficMapLiveCamera>? = null
        var hanshin: List<TrafficMapLiveCamera>? = null
        var hiroshima: List<TrafficMapLiveCamera>? = null
        var kitakyushu: List<TrafficMapLiveCamera>? = null
        var fukuoka: List<TrafficMapLiveCamera>? = null

        reader.beginObject()
        // When a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> zenkoku = this.nullableListOfTrafficMapLiveCameraAdapter.fromJson(reader)
                1 -> shutoko = this.nullableListOfTrafficMapLiveCameraAdapter.fromJson(reader)
                2 -> nagoya = this.nullableListOfTrafficMapLiveCameraAdapter.fromJson(reader)
                3 -> hanshin = this.nullableListOfTrafficMapLiveCameraAdapter.fromJson(reader)
                4 -> hiroshima = this.nullableListOfTrafficMapLiveCameraAdapter.fromJson(reader)
                5 -> kitakyushu = this.nullableListOfTrafficMapLiveCameraAdapter.fromJson(reader)
                6 -> fukuoka = this.nullableListOfTrafficMapLiveCameraAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"shutoko":[...],"other":1} yields a result with only shutoko set and the other
        // six lists null.
        return FullMapLiveCameraListResult(
            zenkoku = zenkoku,
            shutoko = shutoko,
            nagoya = nagoya,
            hanshin = hanshin,
            hiroshima = hiroshima,
            kitakyushu = kitakyushu,
            fukuoka = fukuoka,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FullMapLiveCameraListResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its list is null; the list adapter receives that null.
        writer.beginObject()
        writer.name("zenkoku")
        this.nullableListOfTrafficMapLiveCameraAdapter.toJson(writer, value_.zenkoku)
        writer.name("shutoko")
        this.nullableListOfTrafficMapLiveCameraAdapter.toJson(writer, value_.shutoko)
        writer.name("nagoya")
        this.nullableListOfTrafficMapLiveCameraAdapter.toJson(writer, value_.nagoya)
        writer.name("hanshin")
        this.nullableListOfTrafficMapLiveCameraAdapter.toJson(writer, value_.hanshin)
        writer.name("hiroshima")
        this.nullableListOfTrafficMapLiveCameraAdapter.toJson(writer, value_.hiroshima)
        writer.name("kitakyushu")
        this.nullableListOfTrafficMapLiveCameraAdapter.toJson(writer, value_.kitakyushu)
        writer.name("fukuoka")
        this.nullableListOfTrafficMapLiveCameraAdapter.toJson(writer, value_.fukuoka)
        writer.endObject()
    }

    /**
     * The capacity 49 equals the length of the appended text.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(FullMapLiveCameraListResult)") }
}
