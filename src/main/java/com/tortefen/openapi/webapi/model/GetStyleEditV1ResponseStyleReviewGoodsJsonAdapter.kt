/*
 * Converts the goods object of a style review between JSON and
 * GetStyleEditV1ResponseStyleReviewGoods using Moshi. The constructor fetches one delegate adapter
 * per field type from the given Moshi, and both directions route each field through its delegate.
 * fromJson matches keys by index against the options table, keeps values in locals, and builds the
 * object only after the whole JSON object has been read. toJson writes all five keys in a fixed
 * order, and both directions reject null for every field.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ResourceClass: GetStyleEditV1ResponseStyleReviewGoods
 */
@Suppress("ACCIDENTAL_OVERRIDE", "FINAL_UPPER_BOUND")
class GetStyleEditV1ResponseStyleReviewGoodsJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetStyleEditV1ResponseStyleReviewGoods>() {
  /**
   * The position of each name is the index selectName returns, so 0 to 4 map to the when branches
   * below; reordering this list means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "picture", "name", "brand",
      "orderItemOption")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val pictureAdapter: JsonAdapter<Picture> =
      moshi.adapter(Picture::class.java, emptySet(), "picture")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val getStyleEditV1ResponseStyleBrandAdapter:
      JsonAdapter<GetStyleEditV1ResponseStyleBrand> =
      moshi.adapter(GetStyleEditV1ResponseStyleBrand::class.java, emptySet(), "brand")

  private
      val getStyleEditV1ResponseStyleReviewGoodsOrderItemOptionAdapter:
      JsonAdapter<GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption> =
      moshi.adapter(GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption::class.java, emptySet(),
      "orderItemOption")

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("GetStyleEditV1ResponseStyleReviewGoods").append(')')
  }

  override fun fromJson(reader: JsonReader): GetStyleEditV1ResponseStyleReviewGoods {
    // Every local starts null so that one still null after the loop shows its key never appeared,
    // which leads to missingProperty.
    var id: Int? = null
    var picture: Picture? = null
    var name: String? = null
    var brand: GetStyleEditV1ResponseStyleBrand? = null
    var orderItemOption: GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any key not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so the reader lands on the next name.
          reader.skipValue()
        }
        // An explicit JSON null fails here with unexpectedNull, unlike an absent key; a repeated
        // key overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> picture = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
            "picture", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> brand = getStyleEditV1ResponseStyleBrandAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brand", "brand", reader)
        4 -> orderItemOption =
            getStyleEditV1ResponseStyleReviewGoodsOrderItemOptionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderItemOption", "orderItemOption", reader)
      }
    }
    reader.endObject()
    // Arguments are checked in order, so {"id":1,"name":"x"} fails on picture before brand or
    // orderItemOption is checked.
    return GetStyleEditV1ResponseStyleReviewGoods(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        orderItemOption = orderItemOption ?: throw Util.missingProperty("orderItemOption",
            "orderItemOption", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStyleEditV1ResponseStyleReviewGoods?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order stays fixed whatever order the input had.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("picture")
    pictureAdapter.toJson(writer, value_.picture)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("brand")
    getStyleEditV1ResponseStyleBrandAdapter.toJson(writer, value_.brand)
    writer.name("orderItemOption")
    getStyleEditV1ResponseStyleReviewGoodsOrderItemOptionAdapter.toJson(writer, value_.orderItemOption)
    writer.endObject()
  }
}
