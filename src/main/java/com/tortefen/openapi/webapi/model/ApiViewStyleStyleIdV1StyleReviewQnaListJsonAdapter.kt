/*
 * Serializes the question-and-answer entry, whose two string properties are both optional with
 * null defaults. fromJson tracks in a bitmask which of "questionId" and "answerId" appeared. When
 * both did, it calls the plain constructor; otherwise it invokes a cached reflective defaults
 * constructor. toJson always writes both keys.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiViewStyleStyleIdV1StyleReviewQnaListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiViewStyleStyleIdV1StyleReviewQnaList>() {
  /**
   * Key indexes 0 and 1 map to the branches below. Unknown keys select -1 and are skipped along
   * with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "answerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionId")

  @Volatile
  private var constructorRef: Constructor<ApiViewStyleStyleIdV1StyleReviewQnaList>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ApiViewStyleStyleIdV1StyleReviewQnaList)"

  public override fun fromJson(reader: JsonReader): ApiViewStyleStyleIdV1StyleReviewQnaList {
    // Bit 0 clears on "questionId" and bit 1 on "answerId". An explicit null value still clears
    // its bit.
    var mask0 = -1
    var questionId: String? = null
    var answerId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          questionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          answerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing both keys gives -1 with bits 0 and 1 cleared, which is 0xfffffffc. With only
    // "answerId" the mask is 0xfffffffd, so bit 0 stays set and the defaults path supplies
    // questionId.
    if (mask0 == 0xfffffffc.toInt()) {
      return ApiViewStyleStyleIdV1StyleReviewQnaList(
          questionId = questionId,
          answerId = answerId
      )
    } else {
      // Looked up once and kept in the volatile field. Its parameters are the two strings, the int
      // mask and the marker type.
      val localConstructor: Constructor<ApiViewStyleStyleIdV1StyleReviewQnaList> =
          this.constructorRef ?:
          ApiViewStyleStyleIdV1StyleReviewQnaList::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The set bits of the mask select which parameters take their Kotlin defaults, and null
      // fills the marker.
      return localConstructor.newInstance(
          questionId,
          answerId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApiViewStyleStyleIdV1StyleReviewQnaList?):
      Unit {
    // Passing null throws. Wrapping the adapter with nullSafe makes it write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    nullableStringAdapter.toJson(writer, value_.questionId)
    writer.name("answerId")
    nullableStringAdapter.toJson(writer, value_.answerId)
    writer.endObject()
  }
}
