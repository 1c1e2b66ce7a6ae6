/*
 * Reads and writes SubgroupContainerGroupThreeGridCardMetadata, whose single JSON key, events, is
 * optional and may be null. fromJson clears bit 0 of a mask when it sees events. It then calls the
 * plain constructor, or, if the key was absent, a constructor found by reflection that receives
 * the mask and fills in defaults. That constructor is looked up once and kept in a volatile field.
 * toJson writes events on every call, including when the value is null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubgroupContainerGroupThreeGridCardMetadataJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubgroupContainerGroupThreeGridCardMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  /**
   * This adapter is nullable, so "events": null is stored as null instead of raising an error.
   */
  private val nullableSubgroupContainerGroupThreeGridCardMetadataEventsAdapter:
      JsonAdapter<SubgroupContainerGroupThreeGridCardMetadataEvents?> =
      moshi.adapter(SubgroupContainerGroupThreeGridCardMetadataEvents::class.java, emptySet(),
      "events")

  @Volatile
  private var constructorRef: Constructor<SubgroupContainerGroupThreeGridCardMetadata>? =
      null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("SubgroupContainerGroupThreeGridCardMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader):
      SubgroupContainerGroupThreeGridCardMetadata {
    var events: SubgroupContainerGroupThreeGridCardMetadataEvents? = null
    // The value -1 sets every bit; bit 0 tracks events, and a set bit asks the constructor for the
    // declared default.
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
          events =
              nullableSubgroupContainerGroupThreeGridCardMetadataEventsAdapter.fromJson(reader)
          // A cleared bit marks a value that was present in the JSON.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: when events was read, the mask is -1 and 0xfffffffe, which equals the value
    // compared here, so the direct call is used; if the key was absent, the mask stays -1.
    if (mask0 == 0xfffffffe.toInt()) {
      return SubgroupContainerGroupThreeGridCardMetadata(
        events = events
      )
    }
    val localConstructor: Constructor<SubgroupContainerGroupThreeGridCardMetadata>? =
        this.constructorRef
    if (localConstructor == null) {
      // The parameter types are the events type, the int mask and the marker class, matching the
      // three arguments passed below.
      this.constructorRef =
          SubgroupContainerGroupThreeGridCardMetadata::class.java.getDeclaredConstructor(
		SubgroupContainerGroupThreeGridCardMetadataEvents::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
    }
    // The null fills the marker slot, and the mask makes the constructor apply the default for
    // events.
    return this.constructorRef!!.newInstance(events, mask0, null)
  }

  override fun toJson(writer: JsonWriter,
      value: SubgroupContainerGroupThreeGridCardMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("events")
    // events is written even when null, so the output always carries the key.
    nullableSubgroupContainerGroupThreeGridCardMetadataEventsAdapter.toJson(writer,
        value.events)
    writer.endObject()
  }
}
