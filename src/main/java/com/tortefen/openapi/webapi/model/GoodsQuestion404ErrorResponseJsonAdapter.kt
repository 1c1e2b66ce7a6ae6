/*
 * Reads and writes GoodsQuestion404ErrorResponse, whose only field, notFoundGoods, is optional and
 * defaults to null. fromJson records in a bit mask whether the key appeared. It then calls either
 * the plain constructor or, through a cached reflective lookup, Kotlin's defaults constructor.
 * toJson always writes the key, as null when unset.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsQuestion404ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsQuestion404ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notFoundGoods")

  /**
   * A nullable delegate, so a JSON null is accepted and stored rather than rejected.
   */
  private val nullableGoodsQuestion404ErrorResponseNotFoundGoodsAdapter:
      JsonAdapter<GoodsQuestion404ErrorResponseNotFoundGoods?> =
      moshi.adapter(GoodsQuestion404ErrorResponseNotFoundGoods::class.java, emptySet(),
      "notFoundGoods")

  @Volatile
  private var constructorRef:
      Constructor<GoodsQuestion404ErrorResponse>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GoodsQuestion404ErrorResponse").append(')') }

  override fun fromJson(reader: JsonReader): GoodsQuestion404ErrorResponse {
    var notFoundGoods: GoodsQuestion404ErrorResponseNotFoundGoods? = null
    // All bits set means every default is still pending. Reading notFoundGoods clears bit 0,
    // giving 0xfffffffe (-2), even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            notFoundGoods = nullableGoodsQuestion404ErrorResponseNotFoundGoodsAdapter.fromJson(reader)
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
    // The mask equals -2 only when the key was present. For {} the mask stays -1 with bit 0 set,
    // so the defaults constructor supplies the default null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GoodsQuestion404ErrorResponse(
          notFoundGoods = notFoundGoods
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<GoodsQuestion404ErrorResponse> = this.constructorRef ?:
          GoodsQuestion404ErrorResponse::class.java.getDeclaredConstructor(GoodsQuestion404ErrorResponseNotFoundGoods::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          notFoundGoods,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoodsQuestion404ErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notFoundGoods")
    nullableGoodsQuestion404ErrorResponseNotFoundGoodsAdapter.toJson(writer, value_.notFoundGoods)
    writer.endObject()
  }
}
