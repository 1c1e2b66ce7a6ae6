/*
 * Reads and writes CoreContainerMoreButton as a JSON object whose three keys are all optional and
 * may hold null. fromJson clears one mask bit for each key it sees. Only when all three keys
 * appeared does it call the constructor directly; otherwise it fills the gaps through the cached
 * default-argument constructor. toJson always emits all three keys in the same order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerMoreButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoreContainerMoreButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "href", "metadata")

  /**
   * One adapter serves both title and href.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableCoreContainerMoreButtonMetadataAdapter: JsonAdapter<CoreContainerMoreButtonMetadata?>
      = moshi.adapter<CoreContainerMoreButtonMetadata?>(CoreContainerMoreButtonMetadata::class.java,
      emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<CoreContainerMoreButton>? = null

  override fun toString(): String {
    return StringBuilder(45)
      .append("GeneratedJsonAdapter(").append("CoreContainerMoreButton").append(')')
      .toString()
  }

  override fun fromJson(reader: JsonReader): CoreContainerMoreButton {
    var title: String? = null
    var href: String? = null
    var metadata: CoreContainerMoreButtonMetadata? = null
    // Bits 0, 1 and 2 (values 1, 2 and 4) stand for title, href and metadata; a bit that is still
    // set asks the constructor to use that parameter's default.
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
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          metadata = nullableCoreContainerMoreButtonMetadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // For example, with title and href present and metadata absent, the mask is 0xfffffffc rather
    // than 0xfffffff8, so the reflective path runs and metadata gets its default.
    if (mask0 == 0xfffffff8.toInt()) {
      return CoreContainerMoreButton(
          title = title,
          href = href,
          metadata = metadata
      )
    } else {
      // Looked up once and kept in constructorRef. Its parameters are the three fields, the Int
      // mask, and a marker that is passed as null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CoreContainerMoreButton::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, CoreContainerMoreButtonMetadata::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          href,
          metadata,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CoreContainerMoreButton?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.name("metadata")
    nullableCoreContainerMoreButtonMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}
