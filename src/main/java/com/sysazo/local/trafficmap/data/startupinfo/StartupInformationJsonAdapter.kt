/*
 * Converts StartupInformation to and from a JSON object with Moshi, handing each property to a
 * per-type adapter fetched once from the Moshi instance. Reading matches each key against the
 * options table by index and records in a bit mask which properties appeared. The mask then
 * chooses between the plain constructor and a cached reflective default-argument constructor.
 * Writing emits the same seven keys in a fixed order, and several JSON keys differ from the
 * property names they fill.
 */
package com.sysazo.local.trafficmap.data.startupinfo

import com.sysazo.local.trafficmap.data.account.MileageInformation
import com.sysazo.local.trafficmap.data.account.OpeningPanel
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StartupInformationJsonAdapter(moshi: Moshi) : JsonAdapter<StartupInformation>() {
  /**
   * Index order is tied to the when branches in fromJson: index 1 fills carUserLicense, 3 fills
   * isChatGuideCampaignTerm and 4 fills inAppPromotionInfo; reordering one side without the other
   * puts values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("copyright",
      "voiceControl", "mileageInformation", "isDentsuCampaignTerm", "promotion", "launchPopUp",
      "hasNearEvent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "copyright")

  private val nullableCarUserLicenseAdapter: JsonAdapter<CarUserLicense?> =
      moshi.adapter<CarUserLicense?>(CarUserLicense::class.java, emptySet(), "carUserLicense")

  private val nullableMileageInformationAdapter: JsonAdapter<MileageInformation?> =
      moshi.adapter<MileageInformation?>(MileageInformation::class.java, emptySet(),
      "mileageInformation")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isChatGuideCampaignTerm")

  private val nullableInAppPromotionInfoAdapter: JsonAdapter<InAppPromotionInfo?> =
      moshi.adapter<InAppPromotionInfo?>(InAppPromotionInfo::class.java, emptySet(),
      "inAppPromotionInfo")

  private val nullableListOfOpeningPanelAdapter: JsonAdapter<List<OpeningPanel>?> =
      moshi.adapter<List<OpeningPanel>?>(Types.newParameterizedType(List::class.java,
      OpeningPanel::class.java), emptySet(), "launchPopUp")

  /**
   * Caches the default-argument constructor; volatile so a stored value is seen by other threads,
   * and concurrent first calls may each look it up, any stored one serving later calls.
   */
  @Volatile
  private var constructorRef: Constructor<StartupInformation>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StartupInformation").append(')') }

  override fun fromJson(reader: JsonReader): StartupInformation {
    reader.beginObject()
    var copyright: String? = null
    var carUserLicense: CarUserLicense? = null
    var mileageInformation: MileageInformation? = null
    var isChatGuideCampaignTerm: Boolean? = null
    var inAppPromotionInfo: InAppPromotionInfo? = null
    var launchPopUp: List<OpeningPanel>? = null
    var hasNearEvent: Boolean? = null
    // Starts with every bit set, and each key read clears its own bit (index 0 clears bit 0, up to
    // index 6 clearing bit 6), so a set bit marks an absent property; a key holding JSON null
    // still clears its bit.
    var mask = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped with the name, or the next selectName would land on the
          // unknown value.
          reader.skipValue()
        }
        0 -> {
          copyright = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          carUserLicense = nullableCarUserLicenseAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          mileageInformation = nullableMileageInformationAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          isChatGuideCampaignTerm = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          inAppPromotionInfo = nullableInAppPromotionInfoAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          launchPopUp = nullableListOfOpeningPanelAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          hasNearEvent = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
      }
    }
    reader.endObject()
    if (mask == 0xffffff80.toInt()) {
      // Every property was present, so the primary constructor is used
      return StartupInformation(
          copyright,
          carUserLicense,
          mileageInformation,
          isChatGuideCampaignTerm,
          inAppPromotionInfo,
          launchPopUp,
          hasNearEvent
      )
    }
    // Reflection constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StartupInformation> = this.constructorRef ?:
        StartupInformation::class.java.getDeclaredConstructor(String::class.java,
        CarUserLicense::class.java, MileageInformation::class.java, Boolean::class.javaObjectType,
        InAppPromotionInfo::class.java, List::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Kotlin's synthetic default-argument constructor gives each parameter whose mask bit is still
    // set its declared default instead of the passed null; the trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(copyright, carUserLicense, mileageInformation,
        isChatGuideCampaignTerm, inAppPromotionInfo, launchPopUp, hasNearEvent, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: StartupInformation?) {
    // Callers that need to write nullable values wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same JSON names that fromJson reads, not under the property
    // names.
    writer.beginObject()
    writer.name("copyright")
    nullableStringAdapter.toJson(writer, value_.copyright)
    writer.name("voiceControl")
    nullableCarUserLicenseAdapter.toJson(writer, value_.carUserLicense)
    writer.name("mileageInformation")
    nullableMileageInformationAdapter.toJson(writer, value_.mileageInformation)
    writer.name("isDentsuCampaignTerm")
    nullableBooleanAdapter.toJson(writer, value_.isChatGuideCampaignTerm)
    writer.name("promotion")
    nullableInAppPromotionInfoAdapter.toJson(writer, value_.inAppPromotionInfo)
    writer.name("launchPopUp")
    nullableListOfOpeningPanelAdapter.toJson(writer, value_.launchPopUp)
    writer.name("hasNearEvent")
    nullableBooleanAdapter.toJson(writer, value_.hasNearEvent)
    writer.endObject()
  }
}
