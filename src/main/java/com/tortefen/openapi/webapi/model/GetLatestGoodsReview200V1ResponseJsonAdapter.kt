/*
 * Converts GetLatestGoodsReview200V1Response to and from a JSON object using Moshi, handing each
 * field to a nested adapter fetched from the Moshi instance once at construction. fromJson accepts
 * names in any order, keeps each value in a local variable, skips unknown names, and builds the
 * response only after endObject. total may be missing or null, while paging and goodsReviews must
 * both appear and be non-null. toJson writes the three names in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetLatestGoodsReview200V1ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetLatestGoodsReview200V1Response>() {
  /**
   * The order of these names sets the indices that selectName returns (0 total, 1 paging, 2
   * goodsReviews), so reordering them means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total",
      "paging", "goodsReviews")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null for total is read as null
   * rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  private val getLatestGoodsReview200V1PagingAdapter: JsonAdapter<GetLatestGoodsReview200V1Paging>
      = moshi.adapter(GetLatestGoodsReview200V1Paging::class.java, emptySet(), "paging")

  /**
   * The parameterized List type makes each array element go through the GoodsReview element
   * adapter.
   */
  private val listOfGetLatestGoodsReview200V1GoodsReviewAdapter:
      JsonAdapter<List<GetLatestGoodsReview200V1GoodsReview>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, GetLatestGoodsReview200V1GoodsReview::class.java), emptySet(), "goodsReviews")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetLatestGoodsReview200V1Response").append(')') }

  override fun fromJson(reader: JsonReader): GetLatestGoodsReview200V1Response {
    var total: Int? = null
    var paging: GetLatestGoodsReview200V1Paging? = null
    var goodsReviews: List<GetLatestGoodsReview200V1GoodsReview>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> total = nullableIntAdapter.fromJson(reader)
        1 -> {
          paging = getLatestGoodsReview200V1PagingAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paging", "paging", reader)
        }
        2 -> {
          goodsReviews = listOfGetLatestGoodsReview200V1GoodsReviewAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("goodsReviews", "goodsReviews", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null paging or goodsReviews here can only mean the name never appeared, because explicit
    // nulls already threw inside the loop.
    return GetLatestGoodsReview200V1Response(
        total = total,
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
        goodsReviews = goodsReviews ?: throw Util.missingProperty("goodsReviews",
            "goodsReviews", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetLatestGoodsReview200V1Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    nullableIntAdapter.toJson(writer, value.total)
    writer.name("paging")
    getLatestGoodsReview200V1PagingAdapter.toJson(writer, value.paging)
    writer.name("goodsReviews")
    listOfGetLatestGoodsReview200V1GoodsReviewAdapter.toJson(writer, value.goodsReviews)
    writer.endObject()
  }
}
