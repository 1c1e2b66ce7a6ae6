/*
 * Converts GoodsReviewCreate400ResponseErrorsNotFoundQuestion to and from JSON with Moshi,
 * handling its single questionId key. fromJson clears bit 0 of mask0 when the key appears. It then
 * calls the plain constructor, or, if the key was absent, a defaults constructor found by
 * reflection and cached in constructorRef. toJson always writes the questionId name.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoodsReviewCreate400ResponseErrorsNotFoundQuestionJsonAdapter(moshi: Moshi) :
        JsonAdapter<GoodsReviewCreate400ResponseErrorsNotFoundQuestion>() {
  @Volatile
  private var constructorRef: Constructor<GoodsReviewCreate400ResponseErrorsNotFoundQuestion>? =
      null

  private val options: JsonReader.Options = JsonReader.Options.of("questionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "questionId")

  public override fun toString(): String =
      buildString(72) {
        append("GeneratedJsonAdapter(").append("GoodsReviewCreate400ResponseErrorsNotFoundQuestion").append(')')
      }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): GoodsReviewCreate400ResponseErrorsNotFoundQuestion {
    reader.beginObject()
    var questionId: String? = null
    // Starts at -1; reading questionId, even as JSON null, clears bit 0 to give 0xfffffffe.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          questionId = nullableStringAdapter.fromJson(reader)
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
    // An empty object, or one with only unknown keys, leaves mask0 at -1, so the reflective branch
    // builds the instance with questionId at its default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoodsReviewCreate400ResponseErrorsNotFoundQuestion(
          questionId = questionId)
    } else {
      // Reflectively invoke the synthetic defaults constructor marker
      val localConstructor: Constructor<GoodsReviewCreate400ResponseErrorsNotFoundQuestion> =
          this.constructorRef ?:
            GoodsReviewCreate400ResponseErrorsNotFoundQuestion::class.java.getDeclaredConstructor(String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
      // A mask0 of -1 has bit 0 set, which tells the constructor to use the default for
      // questionId; the null fills the marker parameter.
      return localConstructor.newInstance(
          questionId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoodsReviewCreate400ResponseErrorsNotFoundQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written even when questionId is null; whether that null reaches the output depends on the
    // writer's serializeNulls setting.
    writer.name("questionId")
    nullableStringAdapter.toJson(writer, value_.questionId)
    writer.endObject()
  }
}
