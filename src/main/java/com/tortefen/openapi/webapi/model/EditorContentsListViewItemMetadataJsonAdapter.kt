/*
 * Reads and writes item metadata JSON, tracking in an int bitmask which constructor parameters the
 * JSON supplied. If every defaulted parameter was seen, fromJson calls the constructor directly.
 * Otherwise it passes the values and the mask to the defaults-aware constructor, which it finds by
 * reflection and caches in constructorRef. toJson always writes the "events" key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditorContentsListViewItemMetadataJsonAdapter(moshi: Moshi) :
        JsonAdapter<EditorContentsListViewItemMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val nullableEditorContentsListViewItemMetadataEventsAdapter:
      JsonAdapter<EditorContentsListViewItemMetadataEvents?> =
      moshi.adapter(EditorContentsListViewItemMetadataEvents::class.java, emptySet(), "events")

  @Volatile
  private var constructorRef: Constructor<EditorContentsListViewItemMetadata>? = null

  override fun fromJson(reader: JsonReader): EditorContentsListViewItemMetadata {
    var events: EditorContentsListViewItemMetadataEvents? = null
    // Starts with all bits set; bit 0 stands for the events parameter and is cleared when "events"
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          events = nullableEditorContentsListViewItemMetadataEventsAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, so {"events":null} counts as supplied and
          // takes the direct constructor path.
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
    // For {} the mask stays -1, not 0xfffffffe, so the reflective path runs and events takes its
    // declared default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EditorContentsListViewItemMetadata(
          events = events
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EditorContentsListViewItemMetadata> =
          this.constructorRef ?:
          EditorContentsListViewItemMetadata::class.java.getDeclaredConstructor(EditorContentsListViewItemMetadataEvents::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          events,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EditorContentsListViewItemMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    // The key is written even when events is null, and the nested adapter decides how that null is
    // emitted.
    nullableEditorContentsListViewItemMetadataEventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("EditorContentsListViewItemMetadata")
      append(')') }
}
