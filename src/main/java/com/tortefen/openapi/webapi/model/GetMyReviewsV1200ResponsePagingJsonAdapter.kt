/*
 * Reads and writes the paging object of the my-reviews response, whose one key, "next", holds a
 * nullable string. fromJson records in a bit mask whether "next" appeared. When it did, fromJson
 * calls the plain constructor. When it did not, fromJson calls the constructor that takes that
 * mask, so the property's default is used. That constructor is looked up by reflection once and
 * cached in constructorRef. toJson writes the single field back.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused", "PropertyName", "MemberVisibilityCanPrivate", "MemberVisibilityCanProtected", "RedundantVisibilityModifier", "LocalVariableName", "CanBeVal", "PropertyName", "MemberVisibilityCanBePrivate", "FunctionName", "ClassName")
public final class GetMyReviewsV1200ResponsePagingJsonAdapter(moshi: Moshi) : JsonAdapter<GetMyReviewsV1200ResponsePaging>() {

  /**
   * Holds the constructor after the first reflective lookup; volatile so a lookup made on one
   * thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<GetMyReviewsV1200ResponsePaging>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("next")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next")

  public override fun fromJson(reader: JsonReader): GetMyReviewsV1200ResponsePaging {
    var next: String? = null
    // Every bit starts set; bit 0 is cleared once "next" has been read, whatever its value.
    var _mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          next = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()

    // E.g. {"next":"a"}, and even {"next":null}, gives -1 and 0xfffffffe = -2, which matches, so
    // the plain constructor runs; {} leaves -1 and falls through to the mask constructor.
    if (_mask0 == 0xfffffffe.toInt()) {
      return GetMyReviewsV1200ResponsePaging(
        next = next
      )
    } else {
      val _constructorCache = this.constructorRef ?:
          GetMyReviewsV1200ResponsePaging::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return _constructorCache.newInstance(
        next,
        _mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: GetMyReviewsV1200ResponsePaging?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("next")
    nullableStringAdapter.toJson(writer, value.next)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetMyReviewsV1200ResponsePaging").append(')') }
}
