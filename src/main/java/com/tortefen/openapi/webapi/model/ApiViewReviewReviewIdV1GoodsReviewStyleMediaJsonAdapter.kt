/*
 * Reads and writes a review style's media object as JSON through Moshi. The object holds an
 * optional "video" and "picture", and one nested video adapter parses both. fromJson records in a
 * bitmask which names it saw, then builds the result directly or through a cached reflective
 * constructor, so absent fields keep their declared defaults. toJson writes both names in a fixed
 * order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "RedundantVisibilityModifier")
public class ApiViewReviewReviewIdV1GoodsReviewStyleMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ApiViewReviewReviewIdV1GoodsReviewStyleMedia>() {
  /**
   * The index order here is what selectName returns: 0 for "video" and 1 for "picture".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video",
      "picture")

  private val nullableApiViewReviewReviewIdV1GoodsReviewStyleVideoAdapter:
      JsonAdapter<ApiViewReviewReviewIdV1GoodsReviewStyleVideo?>

  @Volatile
  private var constructorRef:
      Constructor<ApiViewReviewReviewIdV1GoodsReviewStyleMedia>? = null

  init {
    val types = emptySet<Annotation>()
    nullableApiViewReviewReviewIdV1GoodsReviewStyleVideoAdapter =
        moshi.adapter(ApiViewReviewReviewIdV1GoodsReviewStyleVideo::class.javaObjectType, types,
        "video")
  }

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("ApiViewReviewReviewIdV1GoodsReviewStyleMedia")
          .append(')') }

  override fun fromJson(reader: JsonReader): ApiViewReviewReviewIdV1GoodsReviewStyleMedia? {
    var video: ApiViewReviewReviewIdV1GoodsReviewStyleVideo? = null
    var picture: ApiViewReviewReviewIdV1GoodsReviewStyleVideo? = null
    // All bits start set. Clearing bit 0 marks "video" as seen and clearing bit 1 marks "picture".
    // A repeated name overwrites the earlier value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          video = nullableApiViewReviewReviewIdV1GoodsReviewStyleVideoAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          picture = nullableApiViewReviewReviewIdV1GoodsReviewStyleVideoAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both names were seen the mask is 0xfffffffc and no defaults are needed. With only
    // "video" the mask is 0xfffffffe, bit 1 stays set, and the path below runs.
    if (mask == 0xfffffffc.toInt()) {
      return ApiViewReviewReviewIdV1GoodsReviewStyleMedia(
        video = video,
        picture = picture
      )
    }
    var localConstructor: Constructor<ApiViewReviewReviewIdV1GoodsReviewStyleMedia>? =
        this.constructorRef
    if (localConstructor == null) {
      localConstructor = ApiViewReviewReviewIdV1GoodsReviewStyleMedia::class.java.getDeclaredConstructor(
          ApiViewReviewReviewIdV1GoodsReviewStyleVideo::class.javaObjectType,
          ApiViewReviewReviewIdV1GoodsReviewStyleVideo::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Set bits tell the Kotlin default-argument constructor which parameters take their declared
    // defaults; the trailing null fills the marker slot.
    return localConstructor.newInstance(
        video,
        picture,
        mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: ApiViewReviewReviewIdV1GoodsReviewStyleMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are written on every call, even when a value is null.
    writer.name("video")
    nullableApiViewReviewReviewIdV1GoodsReviewStyleVideoAdapter.toJson(writer, value_.video)
    writer.name("picture")
    nullableApiViewReviewReviewIdV1GoodsReviewStyleVideoAdapter.toJson(writer, value_.picture)
    writer.endObject()
  }
}
