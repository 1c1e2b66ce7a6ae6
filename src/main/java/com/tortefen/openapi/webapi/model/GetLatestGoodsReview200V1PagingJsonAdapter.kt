/*
 * Converts between JSON objects and GetLatestGoodsReview200V1Paging values with Moshi, telling a
 * missing next key apart from one that is present with null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetLatestGoodsReview200V1PagingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetLatestGoodsReview200V1Paging>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  @Volatile
  private var constructorRef: Constructor<GetLatestGoodsReview200V1Paging>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetLatestGoodsReview200V1Paging)"

  override fun fromJson(reader: JsonReader): GetLatestGoodsReview200V1Paging {
    var next: String? = null
    // Bit 0 stays set until the next key is read; a set bit tells the defaults constructor to use
    // the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key clears bit 0 even when its value is JSON null, so {"next": null} takes
          // the direct path with next = null.
          next = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only 0xfffffffe, meaning next was read, calls the constructor directly; an empty object {}
    // leaves mask0 at -1 and goes through the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetLatestGoodsReview200V1Paging(
          next = next
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // Looked up once and stored in constructorRef for later decodes; its parameters are next,
      // the mask and the marker.
      if (localConstructor == null) {
        localConstructor = GetLatestGoodsReview200V1Paging::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          next,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetLatestGoodsReview200V1Paging?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
