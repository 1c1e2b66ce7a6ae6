/*
 * Converts SubgroupContainerGroupMetadata to and from a JSON object with one optional key,
 * "events", and hands the nested value to an adapter obtained from Moshi. fromJson records in a
 * bitmask whether the key appeared. When it did, fromJson calls the ordinary constructor;
 * otherwise it calls a constructor found by reflection, passing the mask so that the declared
 * default for events applies. toJson writes the key on every call, even for a null value.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubgroupContainerGroupMetadataJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubgroupContainerGroupMetadata>() {
  /**
   * selectName returns 0 for "events" and -1 for any other key, which selects the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  /**
   * This adapter is typed nullable, so a JSON null for events is stored as null rather than
   * rejected.
   */
  private val nullableSubgroupContainerGroupMetadataEventsAdapter:
      JsonAdapter<SubgroupContainerGroupMetadataEvents?> =
      moshi.adapter(SubgroupContainerGroupMetadataEvents::class.java, emptySet(), "events")

  /**
   * Looked up on the first read that lacks events, then reused by later reads.
   */
  @Volatile
  private var constructorRef: Constructor<SubgroupContainerGroupMetadata>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SubgroupContainerGroupMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): SubgroupContainerGroupMetadata {
    var events: SubgroupContainerGroupMetadataEvents? = null
    // All bits set means no parameter has been supplied yet; bit 0 stands for events.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          events = nullableSubgroupContainerGroupMetadataEventsAdapter.fromJson(reader)
          // A cleared bit marks a value that was present in the JSON.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when bit 0 was cleared, meaning events was read; with the
    // key absent, the mask stays -1 and falls through to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return SubgroupContainerGroupMetadata(
        events = events
      )
    }
    val localConstructor: Constructor<SubgroupContainerGroupMetadata>? = this.constructorRef
    if (localConstructor == null) {
      this.constructorRef = SubgroupContainerGroupMetadata::class.java.getDeclaredConstructor(
		SubgroupContainerGroupMetadataEvents::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
    }
    // The null fills the marker slot, and every parameter whose bit is still set receives its
    // declared default.
    return this.constructorRef!!.newInstance(events, mask0, null)
  }

  override fun toJson(writer: JsonWriter,
      value: SubgroupContainerGroupMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("events")
    nullableSubgroupContainerGroupMetadataEventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }
}
