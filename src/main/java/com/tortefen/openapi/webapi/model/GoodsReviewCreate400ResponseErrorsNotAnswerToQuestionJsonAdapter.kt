/*
 * Converts GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion to and from JSON with Moshi.
 * fromJson reads questionId and invalidAnswerId with one shared nullable String adapter and clears
 * a bit in mask0 for each key it finds. With both keys present it calls the constructor directly.
 * Otherwise it passes the mask to a cached defaults constructor, found by reflection, so missing
 * keys become null. toJson writes both keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoodsReviewCreate400ResponseErrorsNotAnswerToQuestionJsonAdapter(moshi: Moshi) :
        JsonAdapter<GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion>() {
  @Volatile
  private var constructorRef: Constructor<GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion>? =
      null

  /**
   * Index 0 is questionId and index 1 is invalidAnswerId, matching the when branches and the bits
   * 0x1 and 0x2 they clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("questionId", "invalidAnswerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "questionId")

  /**
   * Capacity 75 is the exact length: 21 for the prefix, 53 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String =
      buildString(75) {
        append("GeneratedJsonAdapter(").append("GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion").append(')')
      }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion {
    reader.beginObject()
    var questionId: String? = null
    var invalidAnswerId: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          questionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          invalidAnswerId = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc means bits 0 and 1 are both clear. With only "questionId" in the input, mask0
    // ends at 0xfffffffe, so the reflective branch runs and invalidAnswerId takes its default of
    // null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion(
          questionId = questionId,
          invalidAnswerId = invalidAnswerId)
    } else {
      // Reflectively invoke the synthetic defaults constructor marker
      val localConstructor: Constructor<GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion>
          = this.constructorRef ?:
            GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
      // mask0 tells the constructor which of the two values to replace with defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          questionId,
          invalidAnswerId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questionId")
    nullableStringAdapter.toJson(writer, value_.questionId)
    writer.name("invalidAnswerId")
    nullableStringAdapter.toJson(writer, value_.invalidAnswerId)
    writer.endObject()
  }
}
