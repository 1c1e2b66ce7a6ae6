/*
 * Reads and writes GetLatestGoodsReview200V1StyleReview as a JSON object with Moshi, using an Int
 * adapter for id and a List-of-Media adapter for media. fromJson collects both fields in any order
 * and skips unknown names. Both fields are required: an explicit JSON null fails in the loop
 * through Util.unexpectedNull, and an absent name fails after endObject through
 * Util.missingProperty. toJson always writes id and then media.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetLatestGoodsReview200V1StyleReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetLatestGoodsReview200V1StyleReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "media")

  /**
   * Int::class.java is the primitive int type, so this adapter yields no value for JSON null and
   * the elvis in branch 0 turns that into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val listOfMediaAdapter: JsonAdapter<List<Media>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Media::class.java), emptySet(), "media")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GetLatestGoodsReview200V1StyleReview").append(')') }

  override fun fromJson(reader: JsonReader): GetLatestGoodsReview200V1StyleReview {
    var id: Int? = null
    var media: List<Media>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is id and 1 is media, in the order given to options; a repeated name keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          media = listOfMediaAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("media", "media", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {"id":5} reaches this point with media still null and fails here instead of
    // building a partial object.
    return GetLatestGoodsReview200V1StyleReview(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        media = media ?: throw Util.missingProperty("media", "media", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetLatestGoodsReview200V1StyleReview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("media")
    listOfMediaAdapter.toJson(writer, value.media)
    writer.endObject()
  }
}
