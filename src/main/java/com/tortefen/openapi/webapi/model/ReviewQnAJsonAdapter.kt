/*
 * Converts ReviewQnA to and from a JSON object with the keys question and answerId, passing each
 * value to a nullable adapter from Moshi. fromJson records which keys it saw in a bit mask, so
 * absent ones take the data class defaults. toJson always writes both keys.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewQnAJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewQnA>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("question", "answerId")

  private val nullableReviewQuestionAdapter: JsonAdapter<ReviewQuestion?> =
      moshi.adapter(ReviewQuestion::class.java, emptySet(), "question")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "answerId")

  @Volatile
  private var constructorRef: Constructor<ReviewQnA>? = null

  /**
   * Capacity 31 is the exact length of GeneratedJsonAdapter(ReviewQnA).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ReviewQnA").append(')')
  }

  override fun fromJson(reader: JsonReader): ReviewQnA {
      var question: ReviewQuestion? = null
      var answerId: String? = null
      // Bit 0 stands for question and bit 1 for answerId; a set bit means that value was not read.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  question = nullableReviewQuestionAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  answerId = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Both bits cleared gives 0xfffffffc, so every value came from JSON and the plain
      // constructor is enough; with only question read, the mask is 0xfffffffe and the path below
      // runs.
      if (mask0 == 0xfffffffc.toInt()) {
          return ReviewQnA(question, answerId)
      }
      // The constructor that takes the mask and a marker argument lets Kotlin apply the default
      // for each set bit; its reflective lookup is cached in constructorRef so later calls skip
      // it.
      val localConstructor: Constructor<ReviewQnA> = this.constructorRef ?:
          ReviewQnA::class.java.getDeclaredConstructor(ReviewQuestion::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(question, answerId, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ReviewQnA?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("question")
      nullableReviewQuestionAdapter.toJson(writer, value_.question)
      writer.name("answerId")
      nullableStringAdapter.toJson(writer, value_.answerId)
      writer.endObject()
  }
}
