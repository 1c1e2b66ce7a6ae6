/*
 * Converts EditorContentsListViewItem to and from JSON with six required fields. fromJson keeps
 * each field in a nullable local while it scans keys in any order, then passes them to the
 * constructor after endObject. A key given as JSON null fails during the scan, and a key never
 * seen fails at construction. toJson writes all six keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditorContentsListViewItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditorContentsListViewItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "imageId", "title",
      "description", "href", "metadata")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "contentId")

  /**
   * One String adapter serves imageId, title, description and href, since all four are non-null
   * Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "imageId")

  private val editorContentsListViewItemMetadataAdapter:
      JsonAdapter<EditorContentsListViewItemMetadata> =
      moshi.adapter<EditorContentsListViewItemMetadata>(EditorContentsListViewItemMetadata::class.java,
      emptySet(), "metadata")

  /**
   * 48 is 21 for "GeneratedJsonAdapter(", plus 26 for the class name, plus 1 for ')'.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EditorContentsListViewItem").append(')') }

  override fun fromJson(reader: JsonReader): EditorContentsListViewItem {
    var contentId: Int? = null
    var imageId: String? = null
    var title: String? = null
    var description: String? = null
    var href: String? = null
    var metadata: EditorContentsListViewItemMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the key order given to options, and a key that appears twice keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> contentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
            "contentId", reader)
        1 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId",
            "imageId", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        4 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
            reader)
        5 -> metadata = editorContentsListViewItemMetadataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metadata", "metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so when several are absent the error names the
    // first one, for example contentId before href.
    return EditorContentsListViewItem(
        contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
        imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        href = href ?: throw Util.missingProperty("href", "href", reader),
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EditorContentsListViewItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    // Every field is non-null, so each of the six keys is written on every call.
    intAdapter.toJson(writer, value.contentId)
    writer.name("imageId")
    stringAdapter.toJson(writer, value.imageId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.name("metadata")
    editorContentsListViewItemMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }
}
