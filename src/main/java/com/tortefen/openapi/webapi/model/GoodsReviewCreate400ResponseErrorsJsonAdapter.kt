/*
 * Converts the top-level review-creation error object between JSON and
 * GoodsReviewCreate400ResponseErrors using Moshi. fromJson walks the object once and matches each
 * key to its index in the options table. It parses strings with one shared adapter and the four
 * nested error objects with their own adapters, clearing one bit of mask0 for each key it sees.
 * When every key was present it calls the normal constructor. Otherwise it passes the mask to a
 * defaults constructor, found by reflection and cached in constructorRef, so absent keys get their
 * declared defaults. toJson writes all eight keys back in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoodsReviewCreate400ResponseErrorsJsonAdapter(moshi: Moshi) :
        JsonAdapter<GoodsReviewCreate400ResponseErrors>() {
  @Volatile
  private var constructorRef: Constructor<GoodsReviewCreate400ResponseErrors>? = null

  /**
   * Each name's position here is the index selectName returns, so this order must stay in step
   * with the when branches in fromJson and with the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "invalidRatingRange",
      "notFoundOrderItemOptionId", "shortTextReview", "notOwnerOfOrderItemOption",
      "failStyleCreation", "notFoundQuestion", "notAnswerToQuestion")

  /**
   * One nullable String adapter serves all four String fields in both directions; the "message"
   * argument names only the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  /**
   * Each nested error type is read and written by its own adapter, taken from the same Moshi
   * instance.
   */
  private val nullableGoodsReviewCreate400ResponseErrorsShortTextReviewAdapter:
          JsonAdapter<GoodsReviewCreate400ResponseErrorsShortTextReview?> =
      moshi.adapter<GoodsReviewCreate400ResponseErrorsShortTextReview?>(
          GoodsReviewCreate400ResponseErrorsShortTextReview::class.java, emptySet(),
          "shortTextReview")

  private val nullableGoodsReviewCreate400ResponseErrorsFailStyleCreationAdapter:
          JsonAdapter<GoodsReviewCreate400ResponseErrorsFailStyleCreation?> =
      moshi.adapter<GoodsReviewCreate400ResponseErrorsFailStyleCreation?>(
          GoodsReviewCreate400ResponseErrorsFailStyleCreation::class.java, emptySet(),
          "failStyleCreation")

  private val nullableGoodsReviewCreate400ResponseErrorsNotFoundQuestionAdapter:
          JsonAdapter<GoodsReviewCreate400ResponseErrorsNotFoundQuestion?> =
      moshi.adapter<GoodsReviewCreate400ResponseErrorsNotFoundQuestion?>(
          GoodsReviewCreate400ResponseErrorsNotFoundQuestion::class.java, emptySet(),
          "notFoundQuestion")

  private val nullableGoodsReviewCreate400ResponseErrorsNotAnswerToQuestionAdapter:
          JsonAdapter<GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion?> =
      moshi.adapter<GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion?>(
          GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion::class.java, emptySet(),
          "notAnswerToQuestion")

  /**
   * Capacity 56 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 34
   * for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(56) {
        append("GeneratedJsonAdapter(").append("GoodsReviewCreate400ResponseErrors")
            .append(')')
      }

  /**
   * Keys may come in any order, and a repeated key keeps its last value.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): GoodsReviewCreate400ResponseErrors {
    reader.beginObject()
    var message: String? = null
    var invalidRatingRange: String? = null
    var notFoundOrderItemOptionId: String? = null
    var shortTextReview: GoodsReviewCreate400ResponseErrorsShortTextReview? = null
    var notOwnerOfOrderItemOption: String? = null
    var failStyleCreation: GoodsReviewCreate400ResponseErrorsFailStyleCreation? = null
    var notFoundQuestion: GoodsReviewCreate400ResponseErrorsNotFoundQuestion? = null
    var notAnswerToQuestion: GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion? = null
    // mask0 starts with every bit set. Bit i is cleared when the key at options index i is read,
    // so a bit still set means the key was absent and the field should take its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the field becomes null instead of taking
          // its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          invalidRatingRange = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          notFoundOrderItemOptionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shortTextReview =
              nullableGoodsReviewCreate400ResponseErrorsShortTextReviewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          notOwnerOfOrderItemOption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          failStyleCreation =
              nullableGoodsReviewCreate400ResponseErrorsFailStyleCreationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          notFoundQuestion =
              nullableGoodsReviewCreate400ResponseErrorsNotFoundQuestionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          notAnswerToQuestion =
              nullableGoodsReviewCreate400ResponseErrorsNotAnswerToQuestionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, leaving the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low eight bits stand for fields, and 0xffffff00 means all eight were cleared.
    // Example: an object holding only "message" and "shortTextReview" leaves mask0 at 0xfffffff6,
    // so the else branch runs and the other six fields take their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoodsReviewCreate400ResponseErrors(
          message = message,
          invalidRatingRange = invalidRatingRange,
          notFoundOrderItemOptionId = notFoundOrderItemOptionId,
          shortTextReview = shortTextReview,
          notOwnerOfOrderItemOption = notOwnerOfOrderItemOption,
          failStyleCreation = failStyleCreation,
          notFoundQuestion = notFoundQuestion,
          notAnswerToQuestion = notAnswerToQuestion)
    } else {
      // Reflectively invoke the synthetic defaults constructor marker
      val localConstructor: Constructor<GoodsReviewCreate400ResponseErrors> =
          this.constructorRef ?:
            GoodsReviewCreate400ResponseErrors::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java,
                GoodsReviewCreate400ResponseErrorsShortTextReview::class.java, String::class.java,
                GoodsReviewCreate400ResponseErrorsFailStyleCreation::class.java,
                GoodsReviewCreate400ResponseErrorsNotFoundQuestion::class.java,
                GoodsReviewCreate400ResponseErrorsNotAnswerToQuestion::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stored so that later parses skip the reflective lookup.
              this.constructorRef = it
            }
      // The arguments follow the parameter list looked up above. They are the eight field values,
      // then mask0 marking which values to replace with defaults, then null for the trailing
      // marker parameter.
      return localConstructor.newInstance(
          message,
          invalidRatingRange,
          notFoundOrderItemOptionId,
          shortTextReview,
          notOwnerOfOrderItemOption,
          failStyleCreation,
          notFoundQuestion,
          notAnswerToQuestion,
          mask0,
          null
      )
    }
  }

  /**
   * Every field name is written in a fixed order, whatever order the input had. Whether a null
   * field comes out as null or is dropped depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: GoodsReviewCreate400ResponseErrors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("invalidRatingRange")
    nullableStringAdapter.toJson(writer, value_.invalidRatingRange)
    writer.name("notFoundOrderItemOptionId")
    nullableStringAdapter.toJson(writer, value_.notFoundOrderItemOptionId)
    writer.name("shortTextReview")
    nullableGoodsReviewCreate400ResponseErrorsShortTextReviewAdapter.toJson(writer,
        value_.shortTextReview)
    writer.name("notOwnerOfOrderItemOption")
    nullableStringAdapter.toJson(writer, value_.notOwnerOfOrderItemOption)
    writer.name("failStyleCreation")
    nullableGoodsReviewCreate400ResponseErrorsFailStyleCreationAdapter.toJson(writer,
        value_.failStyleCreation)
    writer.name("notFoundQuestion")
    nullableGoodsReviewCreate400ResponseErrorsNotFoundQuestionAdapter.toJson(writer,
        value_.notFoundQuestion)
    writer.name("notAnswerToQuestion")
    nullableGoodsReviewCreate400ResponseErrorsNotAnswerToQuestionAdapter.toJson(writer,
        value_.notAnswerToQuestion)
    writer.endObject()
  }
}
