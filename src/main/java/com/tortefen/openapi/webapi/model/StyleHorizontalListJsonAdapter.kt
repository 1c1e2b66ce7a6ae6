/*
 * Converts StyleHorizontalList to and from a JSON object with Moshi, where title and items are
 * required and listUrl may be absent or null. fromJson uses a bit mask to record whether listUrl
 * was seen. If it was, the constructor is called directly. Otherwise the Kotlin defaults
 * constructor is found by reflection, cached, and told through the mask to apply the default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StyleHorizontalListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StyleHorizontalList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "listUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfStyleListItemAdapter: JsonAdapter<List<StyleListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StyleListItem::class.java),
      emptySet(), "items")

  /**
   * This adapter is kept apart from stringAdapter because it accepts a JSON null for listUrl
   * instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "listUrl")

  /**
   * Volatile makes a constructor cached by one thread visible to others, and concurrent first
   * calls only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StyleHorizontalList>? = null

  override fun fromJson(reader: JsonReader): StyleHorizontalList {
    var title: String? = null
    var items: List<StyleListItem>? = null
    var listUrl: String? = null
    // -1 sets every bit, and a set bit tells the defaults constructor to use that parameter's
    // default. Bit 2 belongs to listUrl, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> items = listOfStyleListItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "items", "items", reader)
        2 -> {
          listUrl = nullableStringAdapter.fromJson(reader)
          // Bit 2 is cleared because listUrl was present, even when its value is a JSON null, so
          // an explicit null is passed through.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"a","items":[]} leaves mask0 at -1, which differs from 0xfffffffb, so
    // the reflective path runs and listUrl takes its default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StyleHorizontalList(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          items = items ?: throw Util.missingProperty("items", "items", reader),
          listUrl = listUrl
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StyleHorizontalList> = this.constructorRef ?:
          StyleHorizontalList::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that the defaults constructor's signature
      // requires.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          items ?: throw Util.missingProperty("items", "items", reader),
          listUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StyleHorizontalList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("items")
    listOfStyleListItemAdapter.toJson(writer, value_.items)
    writer.name("listUrl")
    nullableStringAdapter.toJson(writer, value_.listUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StyleHorizontalList").append(')')
    }
}
