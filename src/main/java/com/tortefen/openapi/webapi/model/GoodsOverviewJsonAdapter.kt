/*
 * Converts GoodsOverview values to and from JSON objects through Moshi. The constructor gets one
 * delegate adapter per value type from the Moshi instance, and both fromJson and toJson send every
 * field through those delegates. fromJson reads members in any order into local nullable holders
 * and builds the object only after the closing brace is consumed. Every one of the eleven fields
 * must therefore be present with a non-null value. toJson writes all eleven fields in a fixed
 * order, using the same names that the reader's options list recognizes.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoodsOverviewJsonAdapter(moshi: Moshi) : JsonAdapter<GoodsOverview>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must match the branch
   * numbers in fromJson: "price" is index 2 and "brand" is index 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price",
      "priceOriginal", "status", "isDiscounted", "discountRate", "likeCount", "reviewsCount", "picture",
      "brand")

  /**
   * One adapter serves all six Int fields, and stringAdapter likewise serves both name and status.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDiscounted")

  private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java, emptySet(),
      "picture")

  private val brandOverviewAdapter: JsonAdapter<BrandOverview> =
      moshi.adapter(BrandOverview::class.java, emptySet(), "brand")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GoodsOverview").append(')') }

  /**
   * Each recognized member overwrites its holder, so a duplicated key keeps its last value. A
   * present null fails at once through unexpectedNull, while an absent member is caught only after
   * endObject through missingProperty. Example: {"id":1} passes the loop, then throws for the
   * missing name.
   */
  override fun fromJson(reader: JsonReader): GoodsOverview {
    var id: Int? = null
    var name: String? = null
    var price: Int? = null
    var priceOriginal: Int? = null
    var status: String? = null
    var isDiscounted: Boolean? = null
    var discountRate: Int? = null
    var likeCount: Int? = null
    var reviewsCount: Int? = null
    var picture: Picture? = null
    var brand: BrandOverview? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                "name", reader)
        2 ->
            price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                "price", reader)
        3 ->
            priceOriginal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "priceOriginal", "priceOriginal", reader)
        4 ->
            status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                "status", reader)
        5 ->
            isDiscounted = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isDiscounted", "isDiscounted", reader)
        6 ->
            discountRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "discountRate", "discountRate", reader)
        7 ->
            likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
                "likeCount", reader)
        8 ->
            reviewsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "reviewsCount", "reviewsCount", reader)
        9 ->
            picture = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
                "picture", reader)
        10 -> brand = brandOverviewAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("brand", "brand", reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in parameter order, so the exception names the first absent field
    // in this list, not the first one missing from the JSON.
    return GoodsOverview(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        priceOriginal = priceOriginal ?: throw Util.missingProperty("priceOriginal",
            "priceOriginal", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        isDiscounted = isDiscounted ?: throw Util.missingProperty("isDiscounted",
            "isDiscounted", reader),
        discountRate = discountRate ?: throw Util.missingProperty("discountRate",
            "discountRate", reader),
        likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount",
            reader),
        reviewsCount = reviewsCount ?: throw Util.missingProperty("reviewsCount",
            "reviewsCount", reader),
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; wrapping the adapter with
   * nullSafe() handles nulls instead. The literal names written here must stay in step with
   * options, or a round trip will lose fields.
   */
  override fun toJson(writer: JsonWriter, value_: GoodsOverview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("priceOriginal")
    intAdapter.toJson(writer, value_.priceOriginal)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("isDiscounted")
    booleanAdapter.toJson(writer, value_.isDiscounted)
    writer.name("discountRate")
    intAdapter.toJson(writer, value_.discountRate)
    writer.name("likeCount")
    intAdapter.toJson(writer, value_.likeCount)
    writer.name("reviewsCount")
    intAdapter.toJson(writer, value_.reviewsCount)
    writer.name("picture")
    pictureAdapter.toJson(writer, value_.picture)
    writer.name("brand")
    brandOverviewAdapter.toJson(writer, value_.brand)
    writer.endObject()
  }
}
