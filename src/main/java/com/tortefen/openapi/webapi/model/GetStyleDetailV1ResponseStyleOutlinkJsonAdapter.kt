/*
 * Reads and writes GetStyleDetailV1ResponseStyleOutlink as a JSON object, sharing one String
 * adapter across all three fields. Reading skips unknown keys and rejects bad input at two points:
 * an explicit null fails at once, while a key that never appears fails after the object closes.
 * Writing always emits all three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStyleDetailV1ResponseStyleOutlinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStyleDetailV1ResponseStyleOutlink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayUrl", "landingUrl",
      "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayUrl")

  /**
   * A capacity of 58 fits the result exactly: 21 prefix characters, 36 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(")
    append("GetStyleDetailV1ResponseStyleOutlink")
    append(')')
  }

  override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyleOutlink {
    var displayUrl: String? = null
    var landingUrl: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once and names the field, instead of leaving the local null
        // for the later missing-property check.
        0 -> displayUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayUrl",
            "displayUrl", reader)
        1 -> landingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("landingUrl",
            "landingUrl", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared, since explicit nulls already threw;
    // the first such field in argument order throws.
    return GetStyleDetailV1ResponseStyleOutlink(
        displayUrl = displayUrl ?: throw Util.missingProperty("displayUrl", "displayUrl", reader),
        landingUrl = landingUrl ?: throw Util.missingProperty("landingUrl", "landingUrl", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStyleDetailV1ResponseStyleOutlink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayUrl")
    stringAdapter.toJson(writer, value_.displayUrl)
    writer.name("landingUrl")
    stringAdapter.toJson(writer, value_.landingUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
