/*
 * Converts GoodsReviewUpdate200V1GoodsReview objects to and from a JSON object with the keys id,
 * text, answers, style and rating, handing each value to an adapter taken from the Moshi instance
 * at construction. fromJson requires id, text and answers to be present and non-null. For the
 * optional style and rating keys it records in a bit mask whether each one appeared. When both
 * appeared it calls the primary constructor; otherwise it reflectively calls a constructor that
 * fills in defaults, caching that constructor after the first lookup. toJson writes all five keys
 * in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoodsReviewUpdate200V1GoodsReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoodsReviewUpdate200V1GoodsReview>() {
  /**
   * The indices 0 to 4 that selectName returns follow this key order and drive the when branches
   * in fromJson, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "answers", "style",
      "rating")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val goodsReviewUpdate200V1TextReviewAdapter:
      JsonAdapter<GoodsReviewUpdate200V1TextReview> =
      moshi.adapter(GoodsReviewUpdate200V1TextReview::class.java, emptySet(), "text")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "answers")

  private val nullableGoodsReviewUpdate200V1StyleAdapter:
      JsonAdapter<GoodsReviewUpdate200V1Style?> =
      moshi.adapter(GoodsReviewUpdate200V1Style::class.java, emptySet(), "style")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null reads as a null rating
   * instead of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  @Volatile
  private var constructorRef: Constructor<GoodsReviewUpdate200V1GoodsReview>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GoodsReviewUpdate200V1GoodsReview").append(')') }

  public override fun fromJson(reader: JsonReader): GoodsReviewUpdate200V1GoodsReview {
    var id: Int? = null
    var text: GoodsReviewUpdate200V1TextReview? = null
    var answers: List<String>? = null
    var style: GoodsReviewUpdate200V1Style? = null
    var rating: Int? = null
    // Bits are cleared for the defaulted parameters that were present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For id, text and answers a JSON null fails here with unexpectedNull, while an absent key
        // fails after the loop with missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = goodsReviewUpdate200V1TextReviewAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("text", "text", reader)
        2 -> answers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "answers", reader)
        // Style and rating may be null, so only their presence is recorded, by clearing bit 3
        // (value 8) for style and bit 4 (value 16) for rating.
        3 -> {
          style = nullableGoodsReviewUpdate200V1StyleAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          rating = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        else -> {
          // Unknown keys are consumed and ignored, so extra fields in the JSON do not stop
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared (8 + 16 = 24), meaning both keys were seen, even
    // if their values were null. Example: JSON with style but no rating leaves mask at 0xfffffff7,
    // which fails this check and takes the defaults path.
    if (mask == 0xffffffe7.toInt()) {
      // Every defaulted parameter was read, so the primary constructor can be called directly
      return GoodsReviewUpdate200V1GoodsReview(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
          style = style,
          rating = rating
      )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing values
      val localConstructor: Constructor<GoodsReviewUpdate200V1GoodsReview> = this.constructorRef ?:
          GoodsReviewUpdate200V1GoodsReview::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          GoodsReviewUpdate200V1TextReview::class.java, List::class.java,
          GoodsReviewUpdate200V1Style::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Each bit still set in mask makes the constructor use that parameter's declared default;
      // the trailing null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          answers ?: throw Util.missingProperty("answers", "answers", reader),
          style,
          rating,
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected, so callers must wrap this adapter with nullSafe to write a null.
   */
  public override fun toJson(writer: JsonWriter, value_: GoodsReviewUpdate200V1GoodsReview?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("text")
    goodsReviewUpdate200V1TextReviewAdapter.toJson(writer, value_.text)
    writer.name("answers")
    listOfStringAdapter.toJson(writer, value_.answers)
    writer.name("style")
    nullableGoodsReviewUpdate200V1StyleAdapter.toJson(writer, value_.style)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }
}
