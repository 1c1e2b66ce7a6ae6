/*
 * Reads and writes SendPasswordResetTokenErrorResponse as a JSON object with the single key
 * errors, handing the nested value to the SendPasswordResetTokenErrors adapter taken from Moshi.
 * Reading rejects both a null and a missing errors value, and writing requires a non-null
 * response.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPasswordResetTokenErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendPasswordResetTokenErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val sendPasswordResetTokenErrorsAdapter: JsonAdapter<SendPasswordResetTokenErrors> =
      moshi.adapter(SendPasswordResetTokenErrors::class.java, emptySet(), "errors")

  /**
   * Capacity 57 is the exact length of GeneratedJsonAdapter(SendPasswordResetTokenErrorResponse).
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SendPasswordResetTokenErrorResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SendPasswordResetTokenErrorResponse {
      var errors: SendPasswordResetTokenErrors? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // Any key other than errors is skipped; an explicit null for errors throws
          // unexpectedNull instead of reaching the missing-key check.
          when (reader.selectName(options)) {
              0 -> errors = sendPasswordResetTokenErrorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                  "errors", reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Errors is still null here only when the key was absent, as with an empty object {}, which
      // throws missingProperty.
      return SendPasswordResetTokenErrorResponse(errors ?: throw Util.missingProperty("errors", "errors", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SendPasswordResetTokenErrorResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("errors")
      sendPasswordResetTokenErrorsAdapter.toJson(writer, value_.errors)
      writer.endObject()
  }
}
