/*
 * Converts between JSON objects and GetLatestGoodsReview200V1GoodsReview values using Moshi.
 * fromJson matches each key against options and decodes its value with the delegate adapter built
 * for that field's type. It holds the results in locals until the object ends. toJson writes all
 * ten properties back in a fixed order through the same delegates. The two optional keys, rating
 * and style, are tracked in a bit mask that picks either the primary constructor or the
 * defaults-aware constructor cached in constructorRef.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class GetLatestGoodsReview200V1GoodsReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetLatestGoodsReview200V1GoodsReview>() {
  /**
   * The order of these names is the contract for fromJson: selectName returns the zero-based index
   * of a matched key here, so reordering or inserting a name shifts every branch of the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "answers",
      "isLiked",
      "likeCount",
      "createdAt",
      "goods",
      "text",
      "author",
      "rating",
      "style")

  /**
   * Shared by id and likeCount; with the non-null Int type, a JSON null comes back as null and is
   * rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "answers")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLiked")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

  private val getLatestGoodsReview200V1GoodsAdapter:
      JsonAdapter<GetLatestGoodsReview200V1Goods> = moshi.adapter(GetLatestGoodsReview200V1Goods::class.java,
      emptySet(), "goods")

  private val getLatestGoodsReview200V1TextReviewAdapter:
      JsonAdapter<GetLatestGoodsReview200V1TextReview> =
      moshi.adapter(GetLatestGoodsReview200V1TextReview::class.java, emptySet(), "text")

  private val getLatestGoodsReview200V1AuthorAdapter:
      JsonAdapter<GetLatestGoodsReview200V1Author> =
      moshi.adapter(GetLatestGoodsReview200V1Author::class.java, emptySet(), "author")

  /**
   * Uses the boxed Int type so that a JSON null for rating decodes to null instead of being
   * rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  private val nullableGetLatestGoodsReview200V1StyleReviewAdapter:
      JsonAdapter<GetLatestGoodsReview200V1StyleReview?> =
      moshi.adapter(GetLatestGoodsReview200V1StyleReview::class.java, emptySet(), "style")

  @Volatile
  private var constructorRef: Constructor<GetLatestGoodsReview200V1GoodsReview>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetLatestGoodsReview200V1GoodsReview)"

  override fun fromJson(reader: JsonReader): GetLatestGoodsReview200V1GoodsReview {
    var id: Int? = null
    var answers: List<String>? = null
    var isLiked: Boolean? = null
    var likeCount: Int? = null
    var createdAt: OffsetDateTime? = null
    var goods: GetLatestGoodsReview200V1Goods? = null
    var text: GetLatestGoodsReview200V1TextReview? = null
    var author: GetLatestGoodsReview200V1Author? = null
    var rating: Int? = null
    var style: GetLatestGoodsReview200V1StyleReview? = null
    // All bits start set; bit 8 is cleared when rating is read and bit 9 when style is read, so a
    // bit still set marks a parameter whose default must be used.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key holding JSON null fails at once via unexpectedNull for every required
          // field, while an absent key is only caught after the object ends.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          answers = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("answers", "answers", reader)
        }
        2 -> {
          isLiked = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isLiked", "isLiked", reader)
        }
        3 -> {
          likeCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("likeCount", "likeCount", reader)
        }
        4 -> {
          createdAt = offsetDateTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createdAt", "createdAt", reader)
        }
        5 -> {
          goods = getLatestGoodsReview200V1GoodsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("goods", "goods", reader)
        }
        6 -> {
          text = getLatestGoodsReview200V1TextReviewAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("text", "text", reader)
        }
        7 -> {
          author = getLatestGoodsReview200V1AuthorAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("author", "author", reader)
        }
        8 -> {
          // An explicit null still counts as present: the bit is cleared, so null is passed
          // instead of the constructor default.
          rating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          style = nullableGetLatestGoodsReview200V1StyleReviewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both optional keys seen, mask0 is 0xfffffcff (bits 8 and 9 cleared), so every argument
    // is known and the primary constructor is called without reflection.
    if (mask0 == 0xfffffcff.toInt()) {
      return GetLatestGoodsReview200V1GoodsReview(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
          isLiked = isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
          likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount",
              reader),
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt",
              reader),
          goods = goods ?: throw Util.missingProperty("goods", "goods", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          author = author ?: throw Util.missingProperty("author", "author", reader),
          rating = rating,
          style = style
      )
    } else {
      // Otherwise the defaults constructor is used: with only rating present, mask0 is 0xfffffdff,
      // bit 9 stays set, and the declared default replaces style.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter types mirror the ten properties in declaration order, with primitive int
        // and boolean for the non-null ones, then the int mask and the marker; they must match the
        // data class's constructor exactly.
        localConstructor = GetLatestGoodsReview200V1GoodsReview::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            OffsetDateTime::class.java,
            GetLatestGoodsReview200V1Goods::class.java,
            GetLatestGoodsReview200V1TextReview::class.java,
            GetLatestGoodsReview200V1Author::class.java,
            Int::class.javaObjectType,
            GetLatestGoodsReview200V1StyleReview::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Required fields are checked here as well, so a missing id fails on this path too; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          answers ?: throw Util.missingProperty("answers", "answers", reader),
          isLiked ?: throw Util.missingProperty("isLiked", "isLiked", reader),
          likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          goods ?: throw Util.missingProperty("goods", "goods", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          author ?: throw Util.missingProperty("author", "author", reader),
          rating,
          style,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in the same order as options, including rating and style when they are
   * null; how a null is emitted depends on the nullable delegates and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: GetLatestGoodsReview200V1GoodsReview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("answers")
    listOfStringAdapter.toJson(writer, value_.answers)
    writer.name("isLiked")
    booleanAdapter.toJson(writer, value_.isLiked)
    writer.name("likeCount")
    intAdapter.toJson(writer, value_.likeCount)
    writer.name("createdAt")
    offsetDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("goods")
    getLatestGoodsReview200V1GoodsAdapter.toJson(writer, value_.goods)
    writer.name("text")
    getLatestGoodsReview200V1TextReviewAdapter.toJson(writer, value_.text)
    writer.name("author")
    getLatestGoodsReview200V1AuthorAdapter.toJson(writer, value_.author)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("style")
    nullableGetLatestGoodsReview200V1StyleReviewAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
