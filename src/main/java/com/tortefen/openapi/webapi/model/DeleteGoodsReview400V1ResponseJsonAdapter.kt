/*
 * Reads and writes DeleteGoodsReview400V1Response as a JSON object with one required "errors"
 * entry, and hands the nested value to the adapter Moshi supplies for
 * DeleteGoodsReview400V1Errors. fromJson stores the field while it scans names, then builds the
 * response after endObject, throwing if errors was null or absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteGoodsReview400V1ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteGoodsReview400V1Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val deleteGoodsReview400V1ErrorsAdapter:
      JsonAdapter<DeleteGoodsReview400V1Errors> = moshi.adapter<DeleteGoodsReview400V1Errors>(
      DeleteGoodsReview400V1Errors::class.java, emptySet(), "errors")

  /**
   * The capacity 52 is the exact length: 21 for "GeneratedJsonAdapter(", 30 for the class name and
   * 1 for ')'.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DeleteGoodsReview400V1Response").append(')') }

  override fun fromJson(reader: JsonReader): DeleteGoodsReview400V1Response {
    var errors: DeleteGoodsReview400V1Errors? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, and if the key appears twice the last value
          // wins.
          errors = deleteGoodsReview400V1ErrorsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("errors", "errors", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body with no errors key gets here with errors still null, so it fails rather than yielding
    // a partial response.
    return DeleteGoodsReview400V1Response(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteGoodsReview400V1Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    deleteGoodsReview400V1ErrorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
