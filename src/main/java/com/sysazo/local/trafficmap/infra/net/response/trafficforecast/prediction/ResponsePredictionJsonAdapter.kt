/*
 * Converts between JSON objects with the keys id, area, up_down and prediction_data and
 * ResponsePrediction values. fromJson reads fields into locals, skipping unknown keys, then after
 * endObject checks required fields and builds the result either directly or, if prediction_data
 * never appeared, through a default-arguments constructor found by reflection and kept in
 * constructorRef so the empty-list default applies. toJson writes the four keys in a fixed order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficforecast.prediction

import com.sysazo.local.trafficmap.data.trafficforecast.prediction.PredictionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ResponsePredictionJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<ResponsePrediction>() {
   /**
    * Indexes 0 to 3 returned by selectName follow this order, so reordering keys breaks the when
    * branches below.
    */
   private val options = JsonReader.Options.of("id", "area", "up_down", "prediction_data")

   private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

   private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "upDown")

   private val listOfPredictionDataAdapter =
      moshi.adapter<List<PredictionData>>(
         Types.newParameterizedType(List::class.java, PredictionData::class.java),
         emptySet(),
         "predictionData",
      )

   @Volatile
   private var constructorRef: Constructor<ResponsePrediction>? = null

   override fun fromJson(reader: JsonReader): ResponsePrediction {
      // Each local stays null until its key is seen; a JSON null for any key throws
      // unexpectedNull, so null always means absent.
      var id: String? = null
      var area: String? = null
      var upDown: Int? = null
      var predictionData: List<PredictionData>? = null
      // Bit 3 is cleared once prediction_data has been read.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
         // A key appearing twice keeps its last value, and -1 marks a name not in options.
         when (reader.selectName(options)) {
            0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
            1 -> area = stringAdapter.fromJson(reader) ?: throw unexpectedNull("area", "area", reader)
            2 -> upDown = intAdapter.fromJson(reader) ?: throw unexpectedNull("upDown", "up_down", reader)
            3 -> {
               predictionData = listOfPredictionDataAdapter.fromJson(reader) ?: throw unexpectedNull("predictionData", "prediction_data", reader)
               mask0 = mask0 and (1 shl 3).inv()
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Example: after reading prediction_data, -1 and (1 shl 3).inv() gives -9, matching the
      // test, so every argument is passed directly; an absent id, area or up_down still throws
      // missingProperty.
      if (mask0 == (1 shl 3).inv()) {
         return ResponsePrediction(
            id = id ?: throw missingProperty("id", "id", reader),
            area = area ?: throw missingProperty("area", "area", reader),
            upDown = upDown ?: throw missingProperty("upDown", "up_down", reader),
            predictionData = predictionData as List<PredictionData>,
         )
      }
      // prediction_data was absent: use the synthetic constructor so the default value applies.
      val localConstructor: Constructor<ResponsePrediction> = this.constructorRef
         ?: ResponsePrediction::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
         ).also { this.constructorRef = it }
      // With mask0 left at -1, bit 3 tells the constructor to replace the null predictionData with
      // its default, an empty list; the final null fills the marker parameter.
      return localConstructor.newInstance(
         id ?: throw missingProperty("id", "id", reader),
         area ?: throw missingProperty("area", "area", reader),
         upDown ?: throw missingProperty("upDown", "up_down", reader),
         predictionData,
         mask0,
         null,
      )
   }

   /**
    * Throws on null, and writes prediction_data even when empty, so a value written here reads
    * back with the same list.
    */
   override fun toJson(writer: JsonWriter, value_: ResponsePrediction?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("area")
      stringAdapter.toJson(writer, value_.area)
      writer.name("up_down")
      intAdapter.toJson(writer, value_.upDown)
      writer.name("prediction_data")
      listOfPredictionDataAdapter.toJson(writer, value_.predictionData)
      writer.endObject()
   }

   override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ResponsePrediction").append(')')
   }
}
