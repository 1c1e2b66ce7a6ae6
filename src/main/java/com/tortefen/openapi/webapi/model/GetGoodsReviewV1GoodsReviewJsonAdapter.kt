/*
 * Converts the goods-review JSON object to and from GetGoodsReviewV1GoodsReview, handing each
 * property to an adapter taken from the Moshi instance at construction. fromJson matches keys
 * against a fixed options table, gathers values into nullable locals and uses a bit mask to record
 * whether style was seen. It then builds the object either directly or through a cached reflective
 * constructor, and toJson writes all five properties in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetGoodsReviewV1GoodsReviewJsonAdapter(moshi: Moshi) : JsonAdapter<GetGoodsReviewV1GoodsReview>() {

  /**
   * The index of each name here is the selectName result handled in fromJson, so reordering the
   * names means renumbering the branches and the mask bit for style, which is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "goods", "rating",
      "qnaList", "style")

  private val getGoodsReviewV1TextAdapter: JsonAdapter<GetGoodsReviewV1Text> =
      moshi.adapter(GetGoodsReviewV1Text::class.java, emptySet(), "text")

  private val getGoodsReviewV1GoodsAdapter: JsonAdapter<GetGoodsReviewV1Goods> =
      moshi.adapter(GetGoodsReviewV1Goods::class.java, emptySet(), "goods")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  private val listOfReviewQnAAdapter: JsonAdapter<List<ReviewQnA>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewQnA::class.java), emptySet(),
      "qnaList")

  private val nullableGetGoodsReviewV1StyleAdapter: JsonAdapter<GetGoodsReviewV1Style?> =
      moshi.adapter(GetGoodsReviewV1Style::class.java, emptySet(), "style")

  @Volatile
  private var constructorRef: Constructor<GetGoodsReviewV1GoodsReview>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetGoodsReviewV1GoodsReview").append(')') }

  override fun fromJson(reader: JsonReader): GetGoodsReviewV1GoodsReview {
    var text: GetGoodsReviewV1Text? = null
    var goods: GetGoodsReviewV1Goods? = null
    var rating: Int? = null
    var qnaList: List<ReviewQnA>? = null
    var style: GetGoodsReviewV1Style? = null
    // Holds one bit per constructor parameter, all set at the start; only bit 4, for style, is
    // ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
          // with missingProperty.
          text = getGoodsReviewV1TextAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "text", "text", reader)
        }
        1 -> {
          goods = getGoodsReviewV1GoodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goods",
              "goods", reader)
        }
        2 -> {
          rating = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          qnaList = listOfReviewQnAAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qnaList",
              "qnaList", reader)
        }
        4 -> {
          style = nullableGetGoodsReviewV1StyleAdapter.fromJson(reader)
          // 0xFFFFFFEF clears bit 4 only, so style counts as supplied even when its JSON value was
          // null.
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
      }
    }
    reader.endObject()
    // For example, when style was read, -1 and 0xFFFFFFEF gives 0xFFFFFFEF, so the plain
    // constructor runs; otherwise mask0 stays -1 and the defaults path is taken.
    if (mask0 == 0xFFFFFFEF.toInt()) {
      return GetGoodsReviewV1GoodsReview(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          goods = goods ?: throw Util.missingProperty("goods", "goods", reader),
          rating = rating,
          qnaList = qnaList ?: throw Util.missingProperty("qnaList", "qnaList", reader),
          style = style
      )
    } else {
      // The parameter types match Kotlin's synthetic defaults constructor: the five properties, an
      // Int mask and the marker type.
      val localConstructor = this.constructorRef ?:
          GetGoodsReviewV1GoodsReview::class.java.getDeclaredConstructor(GetGoodsReviewV1Text::class.java,
          GetGoodsReviewV1Goods::class.java, Int::class.javaObjectType, List::class.java,
          GetGoodsReviewV1Style::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required properties are still checked here; passing mask0 with bit 4 set makes the
      // constructor use style's default, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
      goods ?: throw Util.missingProperty("goods", "goods", reader),
      rating,
      qnaList ?: throw Util.missingProperty("qnaList", "qnaList", reader),
      style,
      mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetGoodsReviewV1GoodsReview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    getGoodsReviewV1TextAdapter.toJson(writer, value_.text)
    writer.name("goods")
    getGoodsReviewV1GoodsAdapter.toJson(writer, value_.goods)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("qnaList")
    listOfReviewQnAAdapter.toJson(writer, value_.qnaList)
    writer.name("style")
    nullableGetGoodsReviewV1StyleAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
