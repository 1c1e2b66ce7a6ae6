/*
 * Reads and writes SubgroupContainerGroupThreeGridCard as a JSON object with the keys imageId,
 * href and metadata. fromJson collects each field as it appears and skips unknown keys. It fails
 * on an explicit null, and after the object ends it fails on any missing key; only then does it
 * build the card. toJson writes all three keys in a fixed order, using one shared String adapter
 * and a separate adapter for the metadata.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubgroupContainerGroupThreeGridCardJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubgroupContainerGroupThreeGridCard>() {
  /**
   * The positions here match the when branches below: 0 is imageId, 1 is href, 2 is metadata.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageId", "href", "metadata")

  /**
   * The same String adapter serves both imageId and href.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageId")

  private val subgroupContainerGroupThreeGridCardMetadataAdapter:
      JsonAdapter<SubgroupContainerGroupThreeGridCardMetadata> =
      moshi.adapter(SubgroupContainerGroupThreeGridCardMetadata::class.java, emptySet(), "metadata")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SubgroupContainerGroupThreeGridCard").append(')')
  }

  override fun fromJson(reader: JsonReader): SubgroupContainerGroupThreeGridCard {
    // The locals start as null, so after the loop a null means that key never appeared.
    var imageId: String? = null
    var href: String? = null
    var metadata: SubgroupContainerGroupThreeGridCardMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader on the next key, so extra fields in the JSON are
          // ignored.
          reader.skipValue()
        }
        0 -> {
          imageId = stringAdapter.fromJson(reader)
          // A key that is present with the value null is rejected here, which is a separate error
          // from the missing-key check after the loop.
          if (imageId == null) {
            throw Util.unexpectedNull("imageId", "imageId", reader)
          }
        }
        1 -> {
          href = stringAdapter.fromJson(reader)
          if (href == null) {
            throw Util.unexpectedNull("href", "href", reader)
          }
        }
        2 -> {
          metadata =
              subgroupContainerGroupThreeGridCardMetadataAdapter.fromJson(reader)
          if (metadata == null) {
            throw Util.unexpectedNull("metadata", "metadata", reader)
          }
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been read. For example, an object holding only href fails on imageId first.
    if (imageId == null) {
      throw Util.missingProperty("imageId", "imageId", reader)
    }
    if (href == null) {
      throw Util.missingProperty("href", "href", reader)
    }
    if (metadata == null) {
      throw Util.missingProperty("metadata", "metadata", reader)
    }
    return SubgroupContainerGroupThreeGridCard(
      imageId = imageId,
      href = href,
      metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter,
      value: SubgroupContainerGroupThreeGridCard?) {
    // Null is refused; callers that write optional cards must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("imageId")
    stringAdapter.toJson(writer, value.imageId)
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.name("metadata")
    subgroupContainerGroupThreeGridCardMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}
