/*
 * Reads and writes GetStyleDetailV1ResponseStylePartnership as a JSON object with two keys.
 * brandId goes through a nullable boxed Int adapter, so an explicit null and a missing key both
 * give null. name must appear with a non-null string, or reading throws. Unknown keys are skipped,
 * and writing always emits both keys.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStyleDetailV1ResponseStylePartnershipJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStyleDetailV1ResponseStylePartnership>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brandId", "name")

  /**
   * javaObjectType requests the boxed Integer adapter so null can be read and written, which the
   * primitive int type would not allow.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "brandId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(62) {
    append("GeneratedJsonAdapter(")
    append("GetStyleDetailV1ResponseStylePartnership")
    append(')')
  }

  override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStylePartnership {
    var brandId: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brandId = nullableIntAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // brandId needs no check here: an absent key and a JSON null both end as null, which matches
    // the nullable property.
    return GetStyleDetailV1ResponseStylePartnership(
        brandId = brandId,
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStyleDetailV1ResponseStylePartnership?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandId")
    nullableIntAdapter.toJson(writer, value_.brandId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
