/*
 * Converts CoreContainerTwoGridPost to and from JSON objects without reflection. Reading walks the
 * object's keys once and matches each against a fixed name table. It fills nullable locals that
 * are checked only after the object closes. Writing emits all six keys in a fixed order. Nested
 * values go through adapters taken from the Moshi instance once, at construction, and reused on
 * every call.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoreContainerTwoGridPostJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoreContainerTwoGridPost>() {
  /**
   * The order here sets the indexes matched in fromJson: postId is 0 and metadata is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("postId", "imageId", "title",
      "description", "href", "metadata")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "postId")

  /**
   * One adapter serves all four string fields, since none of them carries a qualifier annotation.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageId")

  private val coreContainerTwoGridPostMetadataAdapter:
      JsonAdapter<CoreContainerTwoGridPostMetadata> =
      moshi.adapter(CoreContainerTwoGridPostMetadata::class.java, emptySet(), "metadata")

  /**
   * The capacity of 46 is the exact length of the result: 21 for the prefix with its parenthesis,
   * 24 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CoreContainerTwoGridPost").append(')')
  }

  public override fun fromJson(reader: JsonReader): CoreContainerTwoGridPost {
    var postId: Int? = null
    var imageId: String? = null
    var title: String? = null
    var description: String? = null
    var href: String? = null
    var metadata: CoreContainerTwoGridPostMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value. An explicit JSON null throws at
      // once, unlike an absent key, which fails only after the loop.
      when (reader.selectName(options)) {
        0 -> postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId", "postId",
            reader)
        1 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId",
            "imageId", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        4 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
            reader)
        5 -> metadata = coreContainerTwoGridPostMetadataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("metadata", "metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be consumed before its value can be skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared. Construction then fails, naming the
    // first missing key in parameter order.
    return CoreContainerTwoGridPost(
        postId = postId ?: throw Util.missingProperty("postId", "postId", reader),
        imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        href = href ?: throw Util.missingProperty("href", "href", reader),
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CoreContainerTwoGridPost?) {
    // A null value is rejected rather than written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postId")
    intAdapter.toJson(writer, value.postId)
    writer.name("imageId")
    stringAdapter.toJson(writer, value.imageId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.name("metadata")
    coreContainerTwoGridPostMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}
