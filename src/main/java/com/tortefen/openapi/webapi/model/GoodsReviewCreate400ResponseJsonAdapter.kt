/*
 * Reads and writes GoodsReviewCreate400Response objects as JSON, handing the nested errors value
 * to the adapter Moshi supplies for GoodsReviewCreate400ResponseErrors. Unrecognised keys are
 * skipped. A mask whose bit 0 is cleared when errors is seen decides whether construction can use
 * the ordinary constructor. If errors was never seen, it goes through a lazily looked-up synthetic
 * constructor that applies the default for errors.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsReviewCreate400ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoodsReviewCreate400Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val nullableGoodsReviewCreate400ResponseErrorsAdapter:
      JsonAdapter<GoodsReviewCreate400ResponseErrors?> =
      moshi.adapter(GoodsReviewCreate400ResponseErrors::class.java, emptySet(), "errors")

  // Cached synthetic constructor used when a defaulted property is absent from the JSON.
  @Volatile
  private var constructorRef: Constructor<GoodsReviewCreate400Response>? = null

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
  override fun fromJson(reader: JsonReader): GoodsReviewCreate400Response {
    var errors: GoodsReviewCreate400ResponseErrors? = null
    // -1 means no field seen yet, and the and with 0xfffffffe on reading errors clears only bit 0.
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
          errors = nullableGoodsReviewCreate400ResponseErrorsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"errors":null} gives -2 and the direct call, while {"other":1} leaves -1 and falls
    // through to the synthetic constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return GoodsReviewCreate400Response(
          errors = errors
      )
    }
    val localConstructor: Constructor<GoodsReviewCreate400Response> =
        this.constructorRef ?: GoodsReviewCreate400Response::class.java.getDeclaredConstructor(
            GoodsReviewCreate400ResponseErrors::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // mask0 goes in with its defaults bit set, and null fills the marker argument.
    return localConstructor.newInstance(errors, mask0, null)
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION", "unused")
  override fun toJson(writer: JsonWriter, value_: GoodsReviewCreate400Response?) {
    if (value_ == null) {
      // Null input is refused here, so the adapter has to be wrapped with nullSafe() to write
      // nulls.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    nullableGoodsReviewCreate400ResponseErrorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GoodsReviewCreate400Response").append(')')
  }
}
