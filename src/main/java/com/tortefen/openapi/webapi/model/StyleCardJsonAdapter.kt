/*
 * Converts a StyleCard to and from a JSON object that has one required field, style, and hands the
 * nested value to Moshi's adapter for Style. Reading walks every name, keeps the last style seen
 * and skips unknown names. It fails if style never appears or is null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StyleCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StyleCard>() {
  /**
   * selectName returns 0 for style and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("style")

  private val styleAdapter: JsonAdapter<Style> = moshi.adapter<Style>(Style::class.java,
      emptySet(), "style")

  public override fun fromJson(reader: JsonReader): StyleCard {
    var style: Style? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          style = styleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so trailing unknown fields are consumed first. An absent
    // style throws here, while an explicit null has already thrown inside the loop.
    if (style == null) {
      throw Util.missingProperty("style", "style", reader)
    }
    return StyleCard(
        style = style!!
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StyleCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    styleAdapter.toJson(writer, value_.style)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StyleCard").append(')')
  }
}
