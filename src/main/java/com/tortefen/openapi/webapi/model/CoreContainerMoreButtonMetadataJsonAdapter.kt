/*
 * Converts CoreContainerMoreButtonMetadata to and from a JSON object with one optional key,
 * "events", whose value may be null. fromJson uses a one-bit mask to tell a present key from an
 * absent one. It then picks the direct constructor or the reflective default-argument constructor
 * to match. toJson always writes the key, even when events is null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerMoreButtonMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoreContainerMoreButtonMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val nullableCoreContainerMoreButtonMetadataEventsAdapter:
      JsonAdapter<CoreContainerMoreButtonMetadataEvents?> =
      moshi.adapter<CoreContainerMoreButtonMetadataEvents?>(CoreContainerMoreButtonMetadataEvents::class.java,
      emptySet(), "events")

  @Volatile
  private var constructorRef: Constructor<CoreContainerMoreButtonMetadata>? = null

  override fun toString(): String {
    return StringBuilder(53)
      .append("GeneratedJsonAdapter(").append("CoreContainerMoreButtonMetadata").append(')')
      .toString()
  }

  override fun fromJson(reader: JsonReader): CoreContainerMoreButtonMetadata {
    var events: CoreContainerMoreButtonMetadataEvents? = null
    // Bit 0 stands for events; it is cleared when the key is read, even if its value is null.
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
          events = nullableCoreContainerMoreButtonMetadataEventsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {} leaves mask0 at -1 and fails this test, so the reflective call passes -1 and
    // events takes its default; {"events":null} clears bit 0 and takes the direct path.
    if (mask0 == 0xfffffffe.toInt()) {
      return CoreContainerMoreButtonMetadata(
          events = events
      )
    } else {
      // The constructor is looked up the first time it is needed and kept in the volatile
      // constructorRef for later calls.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CoreContainerMoreButtonMetadata::class.java.getDeclaredConstructor(CoreContainerMoreButtonMetadataEvents::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          events,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CoreContainerMoreButtonMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    nullableCoreContainerMoreButtonMetadataEventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }
}
