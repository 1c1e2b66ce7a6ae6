/*
 * Converts GoodsReviewUpdate200V1Style to and from a JSON object with the keys id and media,
 * decoding media through a List<Media> adapter built from Moshi. fromJson requires both keys with
 * non-null values and skips any other key; toJson writes id and then media.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GoodsReviewUpdate200V1StyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoodsReviewUpdate200V1Style>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "media")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Types.newParameterizedType keeps the Media element type, so Moshi builds an adapter that
   * decodes each element as Media and not as a raw value.
   */
  private val listOfMediaAdapter: JsonAdapter<List<Media>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
      "media")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GoodsReviewUpdate200V1Style").append(')') }

  public override fun fromJson(reader: JsonReader): GoodsReviewUpdate200V1Style {
    var id: Int? = null
    var media: List<Media>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here, while an absent key fails after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> media = listOfMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
            "media", reader)
        else -> {
          // Unknown keys are skipped along with their values, so extra fields do not cause errors.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither property has a default, so no mask or reflective constructor is needed.
    return GoodsReviewUpdate200V1Style(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader)
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe to write a null.
   */
  public override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate200V1Style?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("media")
    listOfMediaAdapter.toJson(writer, value_.media)
    writer.endObject()
  }
}
