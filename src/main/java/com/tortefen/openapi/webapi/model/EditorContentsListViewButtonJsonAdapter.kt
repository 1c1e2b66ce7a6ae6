/*
 * Converts EditorContentsListViewButton to and from JSON, handing title to Moshi's String adapter
 * and metadata to the adapter Moshi supplies for its type. fromJson records in a bit mask which
 * keys appeared. When both did, it calls the plain constructor. Otherwise it reflectively calls
 * the Kotlin constructor that fills in defaults, and caches that Constructor for later calls.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditorContentsListViewButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditorContentsListViewButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableEditorContentsListViewMetadataAdapter:
      JsonAdapter<EditorContentsListViewMetadata?> =
      moshi.adapter<EditorContentsListViewMetadata?>(EditorContentsListViewMetadata::class.java,
      emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<EditorContentsListViewButton>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("EditorContentsListViewButton").append(')') }

  override fun fromJson(reader: JsonReader): EditorContentsListViewButton {
    var title: String? = null
    var metadata: EditorContentsListViewMetadata? = null
    // Each cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          // Bit 0 stands for title, and an explicit JSON null still clears it, so a null counts as
          // supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          metadata = nullableEditorContentsListViewMetadataAdapter.fromJson(reader)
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
    // Example: when both keys are read, -1 and 0xfffffffe and 0xfffffffd gives 0xfffffffc, the
    // value tested here. When only title is read, mask0 stays 0xfffffffe.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every parameter was present, so the primary constructor is enough.
      return EditorContentsListViewButton(
          title = title,
          metadata = metadata
      )
    } else {
      // Missing parameters take their defaults through the synthetic constructor.
      val localConstructor: Constructor<EditorContentsListViewButton> = this.constructorRef ?:
          EditorContentsListViewButton::class.java.getDeclaredConstructor(String::class.java,
          EditorContentsListViewMetadata::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits tell the synthetic constructor which arguments to replace with defaults. With
      // only title read, bit 1 stays set, so metadata gets its default null, and the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
          title,
          metadata,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EditorContentsListViewButton?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("metadata")
    nullableEditorContentsListViewMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}
