/*
 * Converts EditorContentsListViewMetadata to and from a JSON object whose only key is events,
 * passing the nested value to an adapter obtained from Moshi. While reading, a bitmask records
 * whether events appeared. A present key, even with a null value, goes straight to the
 * constructor. An absent key goes through a reflected constructor so the class can supply its own
 * value for events.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EditorContentsListViewMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditorContentsListViewMetadata>() {
  /**
   * Index 0 is events; any other name yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val nullableEditorContentsListViewMetadataEventsAdapter:
      JsonAdapter<EditorContentsListViewMetadataEvents?> =
      moshi.adapter(EditorContentsListViewMetadataEvents::class.java, emptySet(), "events")

  /**
   * Caches the reflected constructor after the first lookup; volatile makes the write visible to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EditorContentsListViewMetadata>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("EditorContentsListViewMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): EditorContentsListViewMetadata {
    reader.beginObject()
    var events: EditorContentsListViewMetadataEvents? = null
    // Bit 0 starts set and is cleared once events is read: {} leaves -1, while {"events": null}
    // gives -2, which equals 0xfffffffe.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          events = nullableEditorContentsListViewMetadataEventsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return EditorContentsListViewMetadata(
        events = events,
      )
    }
    // Reached only when events was absent, so bit 0 is still set in the mask passed below, telling
    // the constructor to substitute the class's default for events; the trailing null fills the
    // marker parameter.
    val localConstructor: Constructor<EditorContentsListViewMetadata> =
        this.constructorRef ?:
            EditorContentsListViewMetadata::class.java.getDeclaredConstructor(
            EditorContentsListViewMetadataEvents::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      events,
      mask0,
      null,
    )
  }

  override fun toJson(writer: JsonWriter, metadata: EditorContentsListViewMetadata?) {
    if (metadata == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    // A null events still goes to the nested adapter; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableEditorContentsListViewMetadataEventsAdapter.toJson(writer, metadata.events)
    writer.endObject()
  }
}
