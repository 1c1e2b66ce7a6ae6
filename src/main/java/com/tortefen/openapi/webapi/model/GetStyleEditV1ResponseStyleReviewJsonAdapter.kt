/*
 * Converts a style review object whose JSON carries an optional rating, a required list of Q&A
 * entries and a required goods object. fromJson fills locals as keys arrive in any order, skipping
 * unknown ones, and checks required fields only once the object is closed; toJson passes all three
 * fields to their adapters in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetStyleEditV1ResponseStyleReviewJsonAdapter(moshi: Moshi) :
      JsonAdapter<GetStyleEditV1ResponseStyleReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "qnaList",
      "goods")

  /**
   * The boxed Integer type gives an adapter that accepts null, so rating, unlike the other fields,
   * may be absent or null and then stays null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  private val listOfReviewQnAAdapter: JsonAdapter<List<ReviewQnA>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewQnA::class.java),
      emptySet(), "qnaList")

  private val getStyleEditV1ResponseStyleReviewGoodsAdapter:
      JsonAdapter<GetStyleEditV1ResponseStyleReviewGoods> =
      moshi.adapter(GetStyleEditV1ResponseStyleReviewGoods::class.java, emptySet(), "goods")

  override fun toString(): String =
      StringBuilder(55).append("GeneratedJsonAdapter(").append("GetStyleEditV1ResponseStyleReview").append(')').toString()

  override fun fromJson(reader: JsonReader): GetStyleEditV1ResponseStyleReview {
    reader.beginObject()
    var rating: Int? = null
    var qnaList: List<ReviewQnA>? = null
    var goods: GetStyleEditV1ResponseStyleReviewGoods? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here: a JSON null simply sets rating to null, and a later duplicate key
        // overwrites an earlier one.
        0 -> rating = nullableIntAdapter.fromJson(reader)
        1 -> qnaList = listOfReviewQnAAdapter.fromJson(reader) ?: throw unexpectedNull("qnaList",
            "qnaList", reader)
        2 -> goods = getStyleEditV1ResponseStyleReviewGoodsAdapter.fromJson(reader) ?:
            throw unexpectedNull("goods", "goods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetStyleEditV1ResponseStyleReview(
        rating = rating,
        qnaList = qnaList ?: throw missingProperty("qnaList", "qnaList", reader),
        goods = goods ?: throw missingProperty("goods", "goods", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStyleEditV1ResponseStyleReview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    // A null rating is handed to the nullable adapter rather than rejected.
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("qnaList")
    listOfReviewQnAAdapter.toJson(writer, value_.qnaList)
    writer.name("goods")
    getStyleEditV1ResponseStyleReviewGoodsAdapter.toJson(writer, value_.goods)
    writer.endObject()
  }
}
