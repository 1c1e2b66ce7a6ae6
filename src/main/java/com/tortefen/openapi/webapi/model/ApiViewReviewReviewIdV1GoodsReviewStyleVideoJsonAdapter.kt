/*
 * Reads and writes the video object, which carries only an optional integer "id", as JSON through
 * Moshi. fromJson records in a bitmask whether "id" appeared, then uses either the plain
 * constructor or a cached reflective default-argument constructor. toJson always writes the "id"
 * name.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "RedundantVisibilityModifier")
public class ApiViewReviewReviewIdV1GoodsReviewStyleVideoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiViewReviewReviewIdV1GoodsReviewStyleVideo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableIntAdapter: JsonAdapter<Int?>

  @Volatile
  private var constructorRef:
      Constructor<ApiViewReviewReviewIdV1GoodsReviewStyleVideo>? = null

  init {
    val types = emptySet<Annotation>()
    nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, types, "id")
  }

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ApiViewReviewReviewIdV1GoodsReviewStyleVideo")
          .append(')') }

  override fun fromJson(reader: JsonReader): ApiViewReviewReviewIdV1GoodsReviewStyleVideo? {
    var id: Int? = null
    // Bit 0 is cleared once "id" is read, even if its JSON value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With "id" present the mask is 0xfffffffe and id is passed as read. With "id" absent the mask
    // stays -1, and the reflective path lets id take its default of null.
    if (mask == 0xfffffffe.toInt()) {
      return ApiViewReviewReviewIdV1GoodsReviewStyleVideo(
        id = id
      )
    }
    var localConstructor: Constructor<ApiViewReviewReviewIdV1GoodsReviewStyleVideo>? =
        this.constructorRef
    if (localConstructor == null) {
      // The boxed Integer matches the nullable Int parameter, the primitive int takes the mask,
      // and the marker fills the last slot.
      localConstructor = ApiViewReviewReviewIdV1GoodsReviewStyleVideo::class.java.getDeclaredConstructor(
          Integer::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        id,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: ApiViewReviewReviewIdV1GoodsReviewStyleVideo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
