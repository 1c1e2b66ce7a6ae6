/*
 * Converts StyleCarouselItem to and from a JSON object with Moshi, and all six fields must be
 * present and non-null. Reading matches each key by index against the options table and stores it
 * in a nullable local. Unknown keys are skipped, and the item is built only after the object
 * closes. Writing emits all six keys in a fixed order, and the Int and String delegates are each
 * shared by several fields.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StyleCarouselItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StyleCarouselItem>() {
  /**
   * The index order here is what the when branches in fromJson match: 0 is picture through 5 is
   * authorName. Reordering these names means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("picture",
      "styleId", "likeCount", "commentCount", "description", "authorName")

  private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java,
      emptySet(), "picture")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "styleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun fromJson(reader: JsonReader): StyleCarouselItem {
    var picture: Picture? = null
    var styleId: Int? = null
    var likeCount: Int? = null
    var commentCount: Int? = null
    var description: String? = null
    var authorName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once with unexpectedNull. An absent key is reported only after the
        // whole object has been read.
        0 -> picture = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
            "picture", reader)
        1 -> styleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styleId",
            "styleId", reader)
        2 -> likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
            "likeCount", reader)
        3 -> commentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount",
            "commentCount", reader)
        4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        5 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
            "authorName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value in the stream, so skipValue also consumes it,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here never appeared in the object. The checks run in declared order, so
    // the first missing one, starting with picture, raises missingProperty.
    return StyleCarouselItem(
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
        styleId = styleId ?: throw Util.missingProperty("styleId", "styleId", reader),
        likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
        commentCount = commentCount ?: throw Util.missingProperty("commentCount", "commentCount",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        authorName = authorName ?: throw Util.missingProperty("authorName", "authorName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StyleCarouselItem?) {
    if (value_ == null) {
      // Only non-null items are written, so callers that need a JSON null must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("picture")
    pictureAdapter.toJson(writer, value_.picture)
    writer.name("styleId")
    intAdapter.toJson(writer, value_.styleId)
    writer.name("likeCount")
    intAdapter.toJson(writer, value_.likeCount)
    writer.name("commentCount")
    intAdapter.toJson(writer, value_.commentCount)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("authorName")
    stringAdapter.toJson(writer, value_.authorName)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length of the result: 21 characters of prefix, 17 of type name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("StyleCarouselItem").append(')')
  }
}
