/*
 * Reads and writes GoodsQuestion404ErrorResponseNotFoundGoods, whose optional goodsId defaults to
 * null. The same bit-mask scheme used for the enclosing error response chooses between a direct
 * constructor call and a reflective call to the defaults constructor. toJson always emits goodsId,
 * as null when it is absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsQuestion404ErrorResponseNotFoundGoodsJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsQuestion404ErrorResponseNotFoundGoods>() {
  private val options: JsonReader.Options = JsonReader.Options.of("goodsId")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null maps to a null goodsId
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "goodsId")

  @Volatile
  private var constructorRef:
      Constructor<GoodsQuestion404ErrorResponseNotFoundGoods>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("GoodsQuestion404ErrorResponseNotFoundGoods").append(')') }

  override fun fromJson(reader: JsonReader): GoodsQuestion404ErrorResponseNotFoundGoods {
    var goodsId: Int? = null
    // Bit 0 stands for goodsId: -1 means the key has not been seen, and reading it clears the mask
    // to 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            goodsId = nullableIntAdapter.fromJson(reader)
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
    // Only a mask of -2 means goodsId was read. Otherwise the reflective path runs, and its lookup
    // must list a boxed Integer, a primitive int mask and the marker to match the defaults
    // constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GoodsQuestion404ErrorResponseNotFoundGoods(
          goodsId = goodsId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<GoodsQuestion404ErrorResponseNotFoundGoods> = this.constructorRef ?:
          GoodsQuestion404ErrorResponseNotFoundGoods::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The marker argument is passed as null, and the set bit 0 in the mask makes the constructor
      // fall back to goodsId's default.
      localConstructor.newInstance(
          goodsId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoodsQuestion404ErrorResponseNotFoundGoods?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goodsId")
    nullableIntAdapter.toJson(writer, value_.goodsId)
    writer.endObject()
  }
}
