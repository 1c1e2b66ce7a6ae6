/*
 * Converts CoreContainerTwoGridStyleMetadata to and from JSON, sending "events" to a non-null
 * adapter and "ad" to a nullable one. fromJson records in an int mask whether "ad" appeared in the
 * input. When it did, the ordinary constructor runs. Otherwise a reflective constructor that takes
 * the mask is used, so the data class's own default for ad applies. That constructor is looked up
 * at most once per adapter and then cached in a volatile field.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerTwoGridStyleMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridStyleMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events",
      "ad")

  private val coreContainerTwoGridStyleMetadataEventsAdapter: JsonAdapter<CoreContainerTwoGridStyleMetadataEvents> =
      moshi.adapter(CoreContainerTwoGridStyleMetadataEvents::class.java, emptySet(), "events")

  /**
   * ad is nullable, so this delegate may return null without any error.
   */
  private val nullableCoreContainerTwoGridStyleMetadataAdAdapter: JsonAdapter<CoreContainerTwoGridStyleMetadataAd?> =
      moshi.adapter(CoreContainerTwoGridStyleMetadataAd::class.java, emptySet(), "ad")

  // Cached synthetic constructor that applies the default values
  @Volatile
  private var constructorRef: Constructor<CoreContainerTwoGridStyleMetadata>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CoreContainerTwoGridStyleMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): CoreContainerTwoGridStyleMetadata {
    var events: CoreContainerTwoGridStyleMetadataEvents? = null
    var ad: CoreContainerTwoGridStyleMetadataAd? = null
    // Bits stay set for parameters that fall back to their default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is events and index 1 is ad, following the order given to options.
      when (reader.selectName(options)) {
        0 -> events = coreContainerTwoGridStyleMetadataEventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events",
            reader)
        1 -> {
          // An explicit "ad": null is accepted here, unlike a null for events.
          ad = nullableCoreContainerTwoGridStyleMetadataAdAdapter.fromJson(reader)
          // Clearing bit 1, the bit for the second parameter ad, marks ad as supplied even if it
          // was null. For example, -1 and 0xfffffffd gives 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when ad appeared in the input, so every parameter has an explicit
    // value and no reflection is needed.
    if (mask0 == 0xfffffffd.toInt()) {
      return CoreContainerTwoGridStyleMetadata(
          events = events ?: throw Util.missingProperty("events", "events", reader),
          ad = ad
      )
    }
    // Reached when ad was absent and mask0 is still -1. The constructor taking an extra int mask
    // and a marker parameter is fetched by reflection and stored for later calls.
    val localConstructor: Constructor<CoreContainerTwoGridStyleMetadata> = this.constructorRef
        ?: CoreContainerTwoGridStyleMetadata::class.java.getDeclaredConstructor(
            CoreContainerTwoGridStyleMetadataEvents::class.java,
            CoreContainerTwoGridStyleMetadataAd::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // ad is null here and its mask bit is still set, which tells the constructor to use the
    // declared default; events must still be present or this throws.
    return localConstructor.newInstance(
        events ?: throw Util.missingProperty("events", "events", reader),
        ad,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CoreContainerTwoGridStyleMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // events is written first, then ad, mirroring the constructor's parameter order.
    writer.name("events")
    coreContainerTwoGridStyleMetadataEventsAdapter.toJson(writer, value.events)
    // The ad key is always named. Whether a null ad actually appears in the output depends on the
    // writer's null-serialising setting.
    writer.name("ad")
    nullableCoreContainerTwoGridStyleMetadataAdAdapter.toJson(writer, value.ad)
    writer.endObject()
  }
}
