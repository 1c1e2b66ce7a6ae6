/*
 * Converts StyleCarousel, which holds a title, a list of StyleCarouselItem and a nextKey, to and
 * from a JSON object with Moshi, and all three fields are required and non-null. The items list
 * goes through a Moshi List adapter, which delegates each element to the adapter Moshi resolves
 * for StyleCarouselItem.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StyleCarouselJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StyleCarousel>() {
  /**
   * Indices 0 to 2 follow this order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "nextKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfStyleCarouselItemAdapter: JsonAdapter<List<StyleCarouselItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StyleCarouselItem::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): StyleCarousel {
    var title: String? = null
    var items: List<StyleCarouselItem>? = null
    var nextKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // title and nextKey share one String adapter, so a JSON null for either throws instead of
        // defaulting.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> items = listOfStyleCarouselItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "items", "items", reader)
        2 -> nextKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextKey",
            "nextKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"t","items":[]} throws missingProperty for nextKey here, after the
    // reader has already passed the closing brace.
    return StyleCarousel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        nextKey = nextKey ?: throw Util.missingProperty("nextKey", "nextKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StyleCarousel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    listOfStyleCarouselItemAdapter.toJson(writer, value_.items)
    writer.name("nextKey")
    stringAdapter.toJson(writer, value_.nextKey)
    writer.endObject()
  }

  /**
   * 35 is 21 + 13 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StyleCarousel").append(')')
    }
}
