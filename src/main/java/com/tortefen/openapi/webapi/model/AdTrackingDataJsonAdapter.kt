/*
 * Reads and writes AdTrackingData as a JSON object with one required key, params. Its value is
 * handed to a Map<String, Any> adapter obtained from Moshi. Unknown keys are skipped on read, and
 * params must be both present and non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AdTrackingDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdTrackingData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "params")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdTrackingData").append(')') }

  override fun fromJson(reader: JsonReader): AdTrackingData = reader.run { 
      var params: Map<String, Any>? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          // A params key set to JSON null throws here. A missing params key is reported later by
          // missingProperty, after endObject.
          0 -> params = mapOfStringAnyAdapter.fromJson(this) ?: throw Util.unexpectedNull("params",
              "params", this)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      AdTrackingData(
          params = params ?: throw Util.missingProperty("params", "params", this)
      )
    }

  override fun toJson(writer: JsonWriter, data: AdTrackingData?): Unit = writer.run { 
      // Throws instead of writing JSON null, so wrap the adapter with nullSafe() to allow null.
      if (data == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      beginObject()
      name("params")
      mapOfStringAnyAdapter.toJson(this, data.params)
      endObject()
    }
}
