/*
 * Converts between JSON objects and GoodsReviewCreate400ResponseErrorsShortTextReview for Moshi.
 * fromJson reads the minimumLength key and skips every other key. It tracks in a bit mask whether
 * minimumLength appeared, and the mask then picks either the plain constructor or a cached
 * constructor that fills in defaults. toJson writes the one field back through the same Int?
 * adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsReviewCreate400ResponseErrorsShortTextReviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoodsReviewCreate400ResponseErrorsShortTextReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimumLength")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "minimumLength")

  // Cached synthetic constructor used when a defaulted property is absent from the JSON.
  @Volatile
  private var constructorRef: Constructor<GoodsReviewCreate400ResponseErrorsShortTextReview>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
  override fun fromJson(reader: JsonReader): GoodsReviewCreate400ResponseErrorsShortTextReview {
    var minimumLength: Int? = null
    // All bits start set, and bit 0 is cleared only when minimumLength is read, so a set bit means
    // its default must be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          minimumLength = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Equals -2 when the key was present, even with a JSON null, so every argument is known and
    // the plain constructor is enough; for {} the mask stays -1.
    if (mask0 == 0xfffffffe.toInt()) {
      return GoodsReviewCreate400ResponseErrorsShortTextReview(
          minimumLength = minimumLength
      )
    }
    // Looked up on first need and then cached. The mask argument tells this constructor which
    // parameters take their declared defaults.
    val localConstructor: Constructor<GoodsReviewCreate400ResponseErrorsShortTextReview> =
        this.constructorRef ?: GoodsReviewCreate400ResponseErrorsShortTextReview::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(minimumLength, mask0, null)
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
  override fun toJson(writer: JsonWriter,
      value_: GoodsReviewCreate400ResponseErrorsShortTextReview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumLength")
    nullableIntAdapter.toJson(writer, value_.minimumLength)
    writer.endObject()
  }

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("GoodsReviewCreate400ResponseErrorsShortTextReview").append(')')
  }
}
