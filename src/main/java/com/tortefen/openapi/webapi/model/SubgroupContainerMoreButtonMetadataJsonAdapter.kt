/*
 * Converts SubgroupContainerMoreButtonMetadata to and from a JSON object with one optional events
 * field, and passes its value to the nullable events adapter. fromJson keeps a bit mask that
 * records whether events was read. If it was read, the data class constructor is called directly.
 * If not, the Kotlin synthetic defaults constructor is looked up by reflection, cached, and called
 * with the mask so that the declared default applies.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `class` adapter for [SubgroupContainerMoreButtonMetadata].
 */
class SubgroupContainerMoreButtonMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<SubgroupContainerMoreButtonMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val nullableSubgroupContainerMoreButtonMetadataEventsAdapter:
      JsonAdapter<SubgroupContainerMoreButtonMetadataEvents?> =
      moshi.adapter(SubgroupContainerMoreButtonMetadataEvents::class.java, emptySet(), "events")

  @Volatile
  private var constructorRef: Constructor<SubgroupContainerMoreButtonMetadata>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SubgroupContainerMoreButtonMetadata").append(')') }

  override fun fromJson(reader: JsonReader): SubgroupContainerMoreButtonMetadata {
    var events: SubgroupContainerMoreButtonMetadataEvents? = null
    // A set bit 0 means events was not seen. Reading the key clears the bit, so the parsed value
    // is used even when it is a JSON null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          events = this.nullableSubgroupContainerMoreButtonMetadataEventsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"events":null} clears bit 0, which leaves 0xfffffffe, so this branch passes
    // null explicitly. An empty {} keeps the value -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SubgroupContainerMoreButtonMetadata(
          events = events
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = SubgroupContainerMoreButtonMetadata::class.java.getDeclaredConstructor(
            SubgroupContainerMoreButtonMetadataEvents::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The arguments are the parsed value, then the mask that tells Kotlin which defaults to fill
      // in, then null for the marker parameter.
      return localConstructor.newInstance(
          events,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SubgroupContainerMoreButtonMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("events")
    this.nullableSubgroupContainerMoreButtonMetadataEventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }
}
