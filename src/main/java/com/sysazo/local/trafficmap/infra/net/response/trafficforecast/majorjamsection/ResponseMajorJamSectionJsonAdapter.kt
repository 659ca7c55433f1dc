/*
 * Converts between JSON objects with the keys id, road_name, up_down, prev_poi, next_poi and
 * section_geom and ResponseMajorJamSection values, passing each value to an adapter taken from the
 * Moshi instance. fromJson gathers fields into locals while scanning, checks presence after
 * endObject, then builds the result through the plain constructor or, when section_geom was
 * missing, through a default-arguments constructor cached in constructorRef. toJson writes all six
 * keys back in a fixed order.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficforecast.majorjamsection

import com.sysazo.local.trafficmap.data.trafficforecast.majorjamsection.SectionGeom
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ResponseMajorJamSectionJsonAdapter(
   moshi: Moshi,
) : JsonAdapter<ResponseMajorJamSection>() {
   /**
    * The key order fixes the indexes selectName returns, so the when branches 0 to 5 in fromJson
    * must stay in step with this list.
    */
   private val options = JsonReader.Options.of("id", "road_name", "up_down", "prev_poi", "next_poi", "section_geom")

   private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

   private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "upDown")

   private val listOfListOfSectionGeomAdapter =
      moshi.adapter<List<List<SectionGeom>>>(
         Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, SectionGeom::class.java)),
         emptySet(),
         "sectionGeom",
      )

   @Volatile
   private var constructorRef: Constructor<ResponseMajorJamSection>? = null

   override fun fromJson(reader: JsonReader): ResponseMajorJamSection {
      // Null here means the key has not been seen yet, since a JSON null value throws
      // unexpectedNull instead of being stored.
      var id: String? = null
      var roadName: String? = null
      var upDown: Int? = null
      var prevPoi: String? = null
      var nextPoi: String? = null
      var sectionGeom: List<List<SectionGeom>>? = null
      // Bit 5 is cleared once section_geom has been read.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
         // selectName yields a known key's index or -1; a repeated key overwrites the earlier
         // value.
         when (reader.selectName(options)) {
            0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
            1 -> roadName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("roadName", "road_name", reader)
            2 -> upDown = intAdapter.fromJson(reader) ?: throw unexpectedNull("upDown", "up_down", reader)
            3 -> prevPoi = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prevPoi", "prev_poi", reader)
            4 -> nextPoi = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nextPoi", "next_poi", reader)
            5 -> {
               sectionGeom = listOfListOfSectionGeomAdapter.fromJson(reader) ?: throw unexpectedNull("sectionGeom", "section_geom", reader)
               mask0 = mask0 and (1 shl 5).inv()
            }
            -1 -> {
               // Unknown keys are skipped together with their values, so extra response fields are
               // tolerated.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // True only when section_geom was read: -1 with bit 5 cleared is -33, equal to (1 shl
      // 5).inv(). Required fields are checked in declaration order, so with id and road_name both
      // missing only id is reported.
      if (mask0 == (1 shl 5).inv()) {
         return ResponseMajorJamSection(
            id = id ?: throw missingProperty("id", "id", reader),
            roadName = roadName ?: throw missingProperty("roadName", "road_name", reader),
            upDown = upDown ?: throw missingProperty("upDown", "up_down", reader),
            prevPoi = prevPoi ?: throw missingProperty("prevPoi", "prev_poi", reader),
            nextPoi = nextPoi ?: throw missingProperty("nextPoi", "next_poi", reader),
            sectionGeom = sectionGeom as List<List<SectionGeom>>,
         )
      }
      // section_geom was absent: use the synthetic constructor so the default value applies.
      val localConstructor: Constructor<ResponseMajorJamSection> = this.constructorRef
         ?: ResponseMajorJamSection::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
         ).also { this.constructorRef = it }
      // mask0 is still -1, so bit 5 makes the constructor ignore the null sectionGeom and use its
      // default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
         id ?: throw missingProperty("id", "id", reader),
         roadName ?: throw missingProperty("roadName", "road_name", reader),
         upDown ?: throw missingProperty("upDown", "up_down", reader),
         prevPoi ?: throw missingProperty("prevPoi", "prev_poi", reader),
         nextPoi ?: throw missingProperty("nextPoi", "next_poi", reader),
         sectionGeom,
         mask0,
         null,
      )
   }

   /**
    * Rejects null instead of writing JSON null, and always emits section_geom, so its output reads
    * back through the plain constructor path.
    */
   override fun toJson(writer: JsonWriter, value_: ResponseMajorJamSection?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("road_name")
      stringAdapter.toJson(writer, value_.roadName)
      writer.name("up_down")
      intAdapter.toJson(writer, value_.upDown)
      writer.name("prev_poi")
      stringAdapter.toJson(writer, value_.prevPoi)
      writer.name("next_poi")
      stringAdapter.toJson(writer, value_.nextPoi)
      writer.name("section_geom")
      listOfListOfSectionGeomAdapter.toJson(writer, value_.sectionGeom)
      writer.endObject()
   }

   override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ResponseMajorJamSection").append(')')
   }
}
