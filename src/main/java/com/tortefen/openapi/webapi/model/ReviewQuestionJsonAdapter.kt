/*
 * Converts ReviewQuestion to and from a JSON object keyed id, text and answers, sharing one String
 * adapter for the first two and a List adapter for answers. fromJson collects values into nullable
 * locals and builds the object only after the whole JSON object is read, so key order in the input
 * does not matter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReviewQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewQuestion>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "text", "answers")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfReviewAnswerAdapter: JsonAdapter<List<ReviewAnswer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReviewAnswer::class.java), emptySet(), "answers")

  /**
   * Capacity 36 is the exact length of GeneratedJsonAdapter(ReviewQuestion).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReviewQuestion").append(')')
  }

  override fun fromJson(reader: JsonReader): ReviewQuestion {
      var id: String? = null
      var text: String? = null
      var answers: List<ReviewAnswer>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // An explicit JSON null for any of the three keys fails at once with unexpectedNull;
          // unknown keys are skipped, and a repeated key keeps its last value.
          when (reader.selectName(options)) {
              0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)
              1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                  "text", reader)
              2 -> answers = listOfReviewAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
                  "answers", reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A key that never appeared leaves its local null, which raises missingProperty naming it;
      // for example, an object with only id and text fails on answers.
      return ReviewQuestion(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          answers = answers ?: throw Util.missingProperty("answers", "answers", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewQuestion?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("text")
      stringAdapter.toJson(writer, value_.text)
      writer.name("answers")
      listOfReviewAnswerAdapter.toJson(writer, value_.answers)
      writer.endObject()
  }
}
