/*
 * Converts a live camera spot JSON object to LiveCameraSpotData and back with Moshi. The
 * constructor asks the given Moshi for one delegate adapter per field type and keeps them for
 * reuse. fromJson streams the object's keys, matches each against the options table by index, and
 * hands the value to the matching delegate. After the object closes, it checks that the five
 * required fields were seen. toJson names all sixteen keys in a fixed order, and whether null
 * values appear depends on the writer's serializeNulls setting.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.sysazo.local.trafficmap.data.traffic.TrafficCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveCameraSpotDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCameraSpotData>() {
    /**
     * The order of these names sets the index that selectName returns: 0 is "coord" and 15 is
     * "right_congestion". The when branches in fromJson rely on those indexes, so inserting a name
     * here shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coord",
        "id",
        "location",
        "name",
        "road",
        "road_type",
        "images",
        "videos",
        "streaming",
        "direction",
        "left_direction_name",
        "right_direction_name",
        "left_speed",
        "right_speed",
        "left_congestion",
        "right_congestion"
    )

    /**
     * The string argument is a field name that Moshi reports if the lookup fails; it is not the
     * JSON key read or written.
     */
    private val liveCameraCoordAdapter: JsonAdapter<LiveCameraCoord> = moshi.adapter(
        LiveCameraCoord::class.java,
        emptySet(),
        "coord"
    )

    /**
     * This adapter is shared by id, name, road and road_type. Nullness is enforced at each use by
     * the ?: throw, so a JSON null for any of them fails at once with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "location"
    )

    private val nullableListOfLiveCameraImageAdapter: JsonAdapter<List<LiveCameraImage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LiveCameraImage::class.java
            ),
            emptySet(),
            "images"
        )

    private val nullableListOfLiveCameraVideoAdapter: JsonAdapter<List<LiveCameraVideo>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LiveCameraVideo::class.java
            ),
            emptySet(),
            "videos"
        )

    private val nullableListOfLiveCameraStreamingAdapter: JsonAdapter<List<LiveCameraStreaming>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LiveCameraStreaming::class.java
            ),
            emptySet(),
            "streaming"
        )

    /**
     * javaObjectType gives java.lang.Integer, so a JSON null maps to a Kotlin null instead of
     * failing as a primitive int. Both left_speed and right_speed use this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "leftSpeed"
    )

    /**
     * Both left_congestion and right_congestion decode through this one adapter.
     */
    private val nullableTrafficCodeAdapter: JsonAdapter<TrafficCode?> = moshi.adapter(
        TrafficCode::class.java,
        emptySet(),
        "leftCongestion"
    )

    /**
     * Every local starts as null, so a key missing from the JSON stays null. A key that appears
     * twice keeps its last value. Required fields are checked only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): LiveCameraSpotData {
        var coord: LiveCameraCoord? = null
        var id: String? = null
        var location: String? = null
        var name: String? = null
        var road: String? = null
        var roadType: String? = null
        var images: List<LiveCameraImage>? = null
        var videos: List<LiveCameraVideo>? = null
        var streaming: List<LiveCameraStreaming>? = null
        var direction: String? = null
        var leftDirectionName: String? = null
        var rightDirectionName: String? = null
        var leftSpeed: Int? = null
        var rightSpeed: Int? = null
        var leftCongestion: TrafficCode? = null
        var rightCongestion: TrafficCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null coord throws unexpectedNull here. This is separate from
                    // missingProperty, which is raised later when the key is absent.
                    coord = liveCameraCoordAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coord", "coord",
                        reader
                    )
                }

                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                2 -> {
                    // location, like every later nullable branch, accepts a JSON null and keeps it
                    // as null.
                    location = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                }

                4 -> {
                    road =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("road", "road", reader)
                }

                // The first argument is the Kotlin property name and the second is the JSON key.
                // Both appear in the error, which is why they differ only here.
                5 -> {
                    roadType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roadType",
                        "road_type",
                        reader
                    )
                }

                6 -> {
                    images = nullableListOfLiveCameraImageAdapter.fromJson(reader)
                }

                7 -> {
                    videos = nullableListOfLiveCameraVideoAdapter.fromJson(reader)
                }

                8 -> {
                    streaming = nullableListOfLiveCameraStreamingAdapter.fromJson(reader)
                }

                9 -> {
                    direction = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    leftDirectionName = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    rightDirectionName = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    leftSpeed = nullableIntAdapter.fromJson(reader)
                }

                13 -> {
                    rightSpeed = nullableIntAdapter.fromJson(reader)
                }

                14 -> {
                    leftCongestion = nullableTrafficCodeAdapter.fromJson(reader)
                }

                15 -> {
                    rightCongestion = nullableTrafficCodeAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returned -1 without consuming the name, so both skips are needed
                    // to keep the reader aligned. For example, "extra": [1, 2] is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before validation leaves the reader positioned after this object for
        // whatever reads next.
        reader.endObject()
        // coord, id, name, road and road_type throw missingProperty if they were never seen. For
        // example, JSON holding only coord and id fails on name. The other eleven pass through as
        // null.
        return LiveCameraSpotData(
            coord = coord ?: throw Util.missingProperty("coord", "coord", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            road = road ?: throw Util.missingProperty("road", "road", reader),
            roadType = roadType ?: throw Util.missingProperty("roadType", "road_type", reader),
            location = location,
            images = images,
            videos = videos,
            streaming = streaming,
            direction = direction,
            leftDirectionName = leftDirectionName,
            rightDirectionName = rightDirectionName,
            leftSpeed = leftSpeed,
            rightSpeed = rightSpeed,
            leftCongestion = leftCongestion,
            rightCongestion = rightCongestion
        )
    }

    /**
     * A null root value is rejected; callers wrap this adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: LiveCameraSpotData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coord")
        // Each value goes straight to its delegate. Null nullable fields are written as null or
        // dropped according to the writer's serializeNulls flag.
        liveCameraCoordAdapter.toJson(writer, value_.coord)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("road")
        stringAdapter.toJson(writer, value_.road)
        writer.name("road_type")
        stringAdapter.toJson(writer, value_.roadType)
        writer.name("images")
        nullableListOfLiveCameraImageAdapter.toJson(writer, value_.images)
        writer.name("videos")
        nullableListOfLiveCameraVideoAdapter.toJson(writer, value_.videos)
        writer.name("streaming")
        nullableListOfLiveCameraStreamingAdapter.toJson(writer, value_.streaming)
        writer.name("direction")
        nullableStringAdapter.toJson(writer, value_.direction)
        writer.name("left_direction_name")
        nullableStringAdapter.toJson(writer, value_.leftDirectionName)
        writer.name("right_direction_name")
        nullableStringAdapter.toJson(writer, value_.rightDirectionName)
        writer.name("left_speed")
        nullableIntAdapter.toJson(writer, value_.leftSpeed)
        writer.name("right_speed")
        nullableIntAdapter.toJson(writer, value_.rightSpeed)
        writer.name("left_congestion")
        nullableTrafficCodeAdapter.toJson(writer, value_.leftCongestion)
        writer.name("right_congestion")
        nullableTrafficCodeAdapter.toJson(writer, value_.rightCongestion)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder; the text is the same whatever capacity is used.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("LiveCameraSpotData")
        append(')')
    }
}
