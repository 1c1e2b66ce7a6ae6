/*
 * Converts GetReviewableOptions200V1Total to and from a JSON object with two integer members,
 * count and danchu, through one shared Int adapter. fromJson matches each name against a prebuilt
 * options table, skips unknown members, and builds the object only after endObject, failing if
 * either member is absent or null. toJson writes both members in a fixed order and rejects a null
 * value.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetReviewableOptions200V1TotalJsonAdapter(moshi: Moshi) : JsonAdapter<GetReviewableOptions200V1Total>() {
  /**
   * Positions here match the when branches in fromJson: 0 is count and 1 is danchu, while
   * selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "danchu")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetReviewableOptions200V1Total").append(')')
  }

  override fun fromJson(reader: JsonReader): GetReviewableOptions200V1Total {
    var count: Int? = null
    var danchu: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> danchu = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("danchu", "danchu",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetReviewableOptions200V1Total(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        danchu = danchu ?: throw Util.missingProperty("danchu", "danchu", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetReviewableOptions200V1Total?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("danchu")
    intAdapter.toJson(writer, value_.danchu)
    writer.endObject()
  }
}
