/*
 * Converts a style video between a five-key JSON object and the data class. fromJson walks the
 * object once, routing each recognised key by its index in options to a local, reading the cover
 * through the Picture adapter and skipping anything else. Every field is required: a null value
 * fails at its key, and an absent key fails after the loop. toJson writes the five keys in
 * declaration order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetStyleEditV1ResponseStyleVideoJsonAdapter(moshi: Moshi) :
      JsonAdapter<GetStyleEditV1ResponseStyleVideo>() {
  /**
   * Positions 0 to 4 must stay aligned with the when branches in fromJson; for example, moving
   * duration to the front would send its number into id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "cover", "duration", "originalWidth", "originalHeight")

  /**
   * One int adapter is shared by id, duration, originalWidth and originalHeight, although only id
   * is named when it is created.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java, emptySet(),
      "cover")

  override fun toString(): String =
      StringBuilder(54).append("GeneratedJsonAdapter(").append("GetStyleEditV1ResponseStyleVideo").append(')').toString()

  override fun fromJson(reader: JsonReader): GetStyleEditV1ResponseStyleVideo {
    reader.beginObject()
    var id: Int? = null
    var cover: Picture? = null
    var duration: Int? = null
    var originalWidth: Int? = null
    var originalHeight: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> cover = pictureAdapter.fromJson(reader) ?: throw unexpectedNull("cover", "cover",
            reader)
        2 -> duration = intAdapter.fromJson(reader) ?: throw unexpectedNull("duration",
            "duration", reader)
        3 -> originalWidth = intAdapter.fromJson(reader) ?: throw unexpectedNull("originalWidth",
            "originalWidth", reader)
        4 -> originalHeight = intAdapter.fromJson(reader) ?: throw unexpectedNull("originalHeight",
            "originalHeight", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing fields are checked after endObject, so a key counts wherever it appears in the
    // object.
    reader.endObject()
    return GetStyleEditV1ResponseStyleVideo(
        id = id ?: throw missingProperty("id", "id", reader),
        cover = cover ?: throw missingProperty("cover", "cover", reader),
        duration = duration ?: throw missingProperty("duration", "duration", reader),
        originalWidth = originalWidth ?: throw missingProperty("originalWidth", "originalWidth",
            reader),
        originalHeight = originalHeight ?: throw missingProperty("originalHeight", "originalHeight",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStyleEditV1ResponseStyleVideo?) {
    // A null model is refused; wrapping the adapter with nullSafe() lets it write a JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("cover")
    pictureAdapter.toJson(writer, value_.cover)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("originalWidth")
    intAdapter.toJson(writer, value_.originalWidth)
    writer.name("originalHeight")
    intAdapter.toJson(writer, value_.originalHeight)
    writer.endObject()
  }
}
