/*
 * Converts FeaturedSaleContentsData to and from a JSON object with __type__, id, title and content
 * keys. One String adapter serves both type and title, an Int adapter reads id, and content goes
 * through a Map<String, Any> adapter. fromJson gathers values in any key order and constructs the
 * object only once all four are known.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FeaturedSaleContentsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturedSaleContentsData>() {
  /**
   * Indices 0 to 3 follow this key order, and the JSON key __type__ fills the Kotlin property
   * type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__type__", "id",
      "title", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Uses the primitive Int adapter, so id must be a JSON number that fits in an Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "content")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FeaturedSaleContentsData").append(')') }

  override fun fromJson(reader: JsonReader): FeaturedSaleContentsData {
    reader.beginObject()
    var type: String? = null
    var id: Int? = null
    var title: String? = null
    var content: Map<String, Any>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and the JSON key, here type and __type__.
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "__type__", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        3 -> content = mapOfStringAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key still missing throws missingProperty, checked left to right: input holding only
    // {"id": 3} fails on type first.
    return FeaturedSaleContentsData(
        type = type ?: throw Util.missingProperty("type", "__type__", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, data: FeaturedSaleContentsData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("__type__")
    // Writes type back under __type__ so output keys match what fromJson expects.
    stringAdapter.toJson(writer, data.type)
    writer.name("id")
    intAdapter.toJson(writer, data.id)
    writer.name("title")
    stringAdapter.toJson(writer, data.title)
    writer.name("content")
    mapOfStringAnyAdapter.toJson(writer, data.content)
    writer.endObject()
  }
}
