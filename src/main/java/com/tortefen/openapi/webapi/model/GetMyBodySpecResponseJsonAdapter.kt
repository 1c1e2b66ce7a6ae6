/*
 * Reads and writes GetMyBodySpecResponse as a JSON object whose only field, bodySpec, goes through
 * the UserBodySpec adapter from Moshi. fromJson skips unknown names, fails on an explicit null
 * bodySpec in the loop, and fails after endObject if the name never appeared. toJson refuses a
 * null response and writes the single bodySpec entry.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMyBodySpecResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetMyBodySpecResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bodySpec")

  private val userBodySpecAdapter: JsonAdapter<UserBodySpec> = moshi.adapter(UserBodySpec::class.java,
      emptySet(), "bodySpec")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetMyBodySpecResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetMyBodySpecResponse {
    var bodySpec: UserBodySpec? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated bodySpec name replaces the earlier value; the last one wins.
        0 -> bodySpec = userBodySpecAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bodySpec", "bodySpec", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with bodySpec null means the name was absent, such as for {}, so
    // missingProperty reports it rather than unexpectedNull.
    return GetMyBodySpecResponse(
        bodySpec = bodySpec ?: throw Util.missingProperty("bodySpec", "bodySpec", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetMyBodySpecResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodySpec")
    userBodySpecAdapter.toJson(writer, value.bodySpec)
    writer.endObject()
  }
}
