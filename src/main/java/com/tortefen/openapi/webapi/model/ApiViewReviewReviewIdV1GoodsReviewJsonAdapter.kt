/*
 * Reads and writes ApiViewReviewReviewIdV1GoodsReview, where rating, qnaList and text are required
 * and style has a default. Each property goes through an adapter fetched once from Moshi. While
 * reading, mask0 records whether style appeared. If it did, the ordinary constructor is called. If
 * not, the Kotlin default-argument constructor is found by reflection, cached in constructorRef
 * and called with the mask so that style takes its default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ApiViewReviewReviewIdV1GoodsReviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiViewReviewReviewIdV1GoodsReview>() {
  /**
   * The index order (rating 0, qnaList 1, text 2, style 3) matches the when branches below and the
   * parameter positions that the mask bits follow.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "qnaList", "text",
      "style")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rating")

  private val listOfApiViewReviewV1GoodsReviewQnaListAdapter:
      JsonAdapter<List<ApiViewReviewV1GoodsReviewQnaList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiViewReviewV1GoodsReviewQnaList::class.java),
      emptySet(), "qnaList")

  private val apiViewReviewV1GoodsReviewTextAdapter: JsonAdapter<ApiViewReviewV1GoodsReviewText> =
      moshi.adapter(ApiViewReviewV1GoodsReviewText::class.java, emptySet(), "text")

  private val nullableApiViewReviewReviewIdV1GoodsReviewStyleAdapter:
      JsonAdapter<ApiViewReviewReviewIdV1GoodsReviewStyle?> =
      moshi.adapter(ApiViewReviewReviewIdV1GoodsReviewStyle::class.java, emptySet(), "style")

  /**
   * Caches the reflective constructor lookup. Concurrent first calls may each perform the lookup,
   * but they all find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ApiViewReviewReviewIdV1GoodsReview>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ApiViewReviewReviewIdV1GoodsReview").append(')') }

  override fun fromJson(reader: JsonReader): ApiViewReviewReviewIdV1GoodsReview = reader.run { 
      // Starts with every bit set. A set bit tells the default-argument constructor to use that
      // parameter's default, and bit 3 stands for style.
      var mask0 = -1
      var rating: Int? = null
      var qnaList: List<ApiViewReviewV1GoodsReviewQnaList>? = null
      var text: ApiViewReviewV1GoodsReviewText? = null
      var style: ApiViewReviewReviewIdV1GoodsReviewStyle? = null
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            rating = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("rating", "rating", this)
          }
          1 -> {
            qnaList = listOfApiViewReviewV1GoodsReviewQnaListAdapter.fromJson(this) ?: throw
                Util.unexpectedNull("qnaList", "qnaList", this)
          }
          2 -> {
            text = apiViewReviewV1GoodsReviewTextAdapter.fromJson(this) ?: throw
                Util.unexpectedNull("text", "text", this)
          }
          3 -> {
            // Unlike the required keys, an explicit JSON null is accepted here. Clearing bit 3
            // marks style as supplied even when its value is null.
            style = nullableApiViewReviewReviewIdV1GoodsReviewStyleAdapter.fromJson(this)
            // For example, -1 and 0xfffffff7 gives 0xfffffff7, with only bit 3 cleared. A repeated
            // style key leaves the value unchanged.
            mask0 = mask0 and 0xfffffff7.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Equality holds only when style was read, so no default is needed. Rating, qnaList and text
      // are still checked for absence.
      if (mask0 == 0xfffffff7.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return@run ApiViewReviewReviewIdV1GoodsReview(
            rating = rating ?: throw Util.missingProperty("rating", "rating", this),
        qnaList = qnaList ?: throw Util.missingProperty("qnaList", "qnaList", this),
        text = text ?: throw Util.missingProperty("text", "text", this),
        style = style)
      }
      // The parameter types mirror the default-argument constructor: the four properties, an Int
      // mask and the DefaultConstructorMarker slot.
      val localConstructor: Constructor<ApiViewReviewReviewIdV1GoodsReview> = this@ApiViewReviewReviewIdV1GoodsReviewJsonAdapter.constructorRef ?:
          ApiViewReviewReviewIdV1GoodsReview::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
          List::class.java, ApiViewReviewV1GoodsReviewText::class.java,
          ApiViewReviewReviewIdV1GoodsReviewStyle::class.java, kotlin.Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ApiViewReviewReviewIdV1GoodsReviewJsonAdapter.constructorRef = it }
      // For example, JSON without style leaves mask0 at -1, so bit 3 is set and style gets its
      // declared default of null. The trailing null fills the marker slot.
      localConstructor.newInstance(
          rating ?: throw Util.missingProperty("rating", "rating", this),
          qnaList ?: throw Util.missingProperty("qnaList", "qnaList", this),
          text ?: throw Util.missingProperty("text", "text", this),
          style,
          mask0,
          null
      )
    }

  override fun toJson(writer: JsonWriter, review: ApiViewReviewReviewIdV1GoodsReview?): Unit =
      writer.run { 
      if (review == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      beginObject()
      name("rating")
      intAdapter.toJson(this, review.rating)
      name("qnaList")
      listOfApiViewReviewV1GoodsReviewQnaListAdapter.toJson(this, review.qnaList)
      name("text")
      apiViewReviewV1GoodsReviewTextAdapter.toJson(this, review.text)
      name("style")
      nullableApiViewReviewReviewIdV1GoodsReviewStyleAdapter.toJson(this, review.style)
      endObject()
    }
}
