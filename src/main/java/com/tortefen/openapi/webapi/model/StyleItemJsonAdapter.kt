/*
 * Reads and writes StyleItem as a JSON object of three string fields, using one String adapter for
 * all of them. fromJson fills a nullable local for each field as names arrive in any order and
 * skips unknown names. After the object closes, it throws for the first of brand, detail and
 * category that is still missing, while a JSON null throws at once. toJson writes the fields in
 * brand, detail, category order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StyleItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StyleItem>() {
  /**
   * Positions 0, 1 and 2 in this list are the branch numbers in fromJson, so reordering the list
   * means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "detail", "category")

  /**
   * The trailing name only feeds Moshi's error messages; this single adapter also reads detail and
   * category.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "brand")

  public override fun fromJson(reader: JsonReader): StyleItem {
    var brand: String? = null
    var detail: String? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
              reader)
        }
        1 -> {
          detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail",
              reader)
        }
        2 -> {
          category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (brand == null) {
      throw Util.missingProperty("brand", "brand", reader)
    }
    if (detail == null) {
      throw Util.missingProperty("detail", "detail", reader)
    }
    if (category == null) {
      throw Util.missingProperty("category", "category", reader)
    }
    return StyleItem(
        brand = brand!!,
        detail = detail!!,
        category = category!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StyleItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StyleItem").append(')')
  }
}
