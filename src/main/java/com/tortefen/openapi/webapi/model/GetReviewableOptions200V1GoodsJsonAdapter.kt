/*
 * Converts a GetReviewableOptions200V1Goods to and from a JSON object through Moshi. The
 * constructor asks the given Moshi instance for one adapter per field type, and both directions
 * hand each field value to those adapters. fromJson accepts keys in any order, gathers them in
 * nullable locals and builds the object only after the closing brace, once all five fields are
 * known. toJson writes the same five keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class GetReviewableOptions200V1GoodsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReviewableOptions200V1Goods>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match branches 0
   * to 4 in fromJson; reordering it would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "picture", "brand", "orderItemOption")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java, emptySet(),
      "picture")

  private val getReviewableOptions200V1BrandAdapter: JsonAdapter<GetReviewableOptions200V1Brand> =
      moshi.adapter(GetReviewableOptions200V1Brand::class.java, emptySet(), "brand")

  private val getReviewableOptions200V1OrderItemOptionAdapter:
      JsonAdapter<GetReviewableOptions200V1OrderItemOption> =
      moshi.adapter(GetReviewableOptions200V1OrderItemOption::class.java, emptySet(),
      "orderItemOption")

  /**
   * The capacity of 52 is the exact output length: 21 characters for the prefix, 30 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetReviewableOptions200V1Goods").append(')') }

  public override fun fromJson(reader: JsonReader): GetReviewableOptions200V1Goods {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    var picture: Picture? = null
    var brand: GetReviewableOptions200V1Brand? = null
    var orderItemOption: GetReviewableOptions200V1OrderItemOption? = null
    while (reader.hasNext()) {
      // Keys not in options come back as -1, and each JSON key is handled by exactly one branch.
      when (reader.selectName(options)) {
        0 -> {
             // An explicit JSON null throws here, so a local that is still null after the loop can
             // only mean the key never appeared; each branch below follows the same rule.
             id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
             name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                 reader)
        }
        2 -> {
             picture = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
                 "picture", reader)
        }
        3 -> {
             brand = getReviewableOptions200V1BrandAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("brand", "brand", reader)
        }
        4 -> {
             orderItemOption =
                 getReviewableOptions200V1OrderItemOptionAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("orderItemOption", "orderItemOption", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so unknown
          // keys never fail the read.
          reader.skipValue()
        }
      }
    }
    // If a key appears twice, the later value overwrites the earlier one in its local before this
    // point.
    reader.endObject()
    // Each missing key throws, naming the absent property, so a partial object is never returned.
    return GetReviewableOptions200V1Goods(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        orderItemOption = orderItemOption ?: throw Util.missingProperty("orderItemOption",
            "orderItemOption", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GetReviewableOptions200V1Goods?) {
    // A null value is rejected rather than written as JSON null, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("picture")
    pictureAdapter.toJson(writer, value.picture)
    writer.name("brand")
    getReviewableOptions200V1BrandAdapter.toJson(writer, value.brand)
    writer.name("orderItemOption")
    getReviewableOptions200V1OrderItemOptionAdapter.toJson(writer, value.orderItemOption)
    writer.endObject()
  }
}
