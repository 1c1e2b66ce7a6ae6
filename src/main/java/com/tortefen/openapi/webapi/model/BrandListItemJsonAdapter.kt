/*
 * Converts BrandListItem to and from JSON with Moshi. fromJson collects the six fields in any
 * order into nullable locals and skips unknown names. Because no property has a default, it calls
 * the constructor directly, so every field must be present and non-null. Sub-adapters are fetched
 * once when the adapter is built, and the Int and String adapters each serve two fields. toJson
 * writes all six fields in declaration order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class BrandListItemJsonAdapter(moshi: Moshi) : JsonAdapter<BrandListItem>() {
  /**
   * The order here sets the selectName indices 0 to 5 that the when branches use; -1 means the
   * name is unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "logoImage", "name",
      "newGoodsCount", "lastGoodsAddedAt", "goodsList")

  /**
   * This adapter is shared by id and newGoodsCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val pictureAdapter: JsonAdapter<Picture> = moshi.adapter(Picture::class.java, emptySet(),
      "logoImage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfGoodsOverviewAdapter: JsonAdapter<List<GoodsOverview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoodsOverview::class.java),
      emptySet(), "goodsList")

  /**
   * 35 is the exact length of the built string: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BrandListItem").append(')')
  }

  override fun fromJson(reader: JsonReader): BrandListItem {
    // Each local stays null until its key is read, so null afterwards means the key was absent;
    // Int? lets the two int fields express that state.
    var id: Int? = null
    var newGoodsCount: Int? = null
    var logoImage: Picture? = null
    var name: String? = null
    var lastGoodsAddedAt: String? = null
    var goodsList: List<GoodsOverview>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch rejects a value its adapter returns as null, and a repeated key overwrites
        // the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> logoImage = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoImage",
            "logoImage", reader)

        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        3 -> newGoodsCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newGoodsCount", "newGoodsCount", reader)

        4 -> lastGoodsAddedAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastGoodsAddedAt", "lastGoodsAddedAt", reader)

        5 -> goodsList = listOfGoodsOverviewAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("goodsList", "goodsList", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here never appeared in the object and raises a missing-property error
    // that names it.
    return BrandListItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        logoImage = logoImage ?: throw Util.missingProperty("logoImage", "logoImage", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        newGoodsCount = newGoodsCount ?: throw Util.missingProperty("newGoodsCount",
            "newGoodsCount", reader),
        lastGoodsAddedAt = lastGoodsAddedAt ?: throw Util.missingProperty("lastGoodsAddedAt",
            "lastGoodsAddedAt", reader),
        goodsList = goodsList ?: throw Util.missingProperty("goodsList", "goodsList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BrandListItem?) {
    // Null input is rejected rather than written; wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("logoImage")
    pictureAdapter.toJson(writer, value.logoImage)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("newGoodsCount")
    intAdapter.toJson(writer, value.newGoodsCount)
    writer.name("lastGoodsAddedAt")
    stringAdapter.toJson(writer, value.lastGoodsAddedAt)
    writer.name("goodsList")
    listOfGoodsOverviewAdapter.toJson(writer, value.goodsList)
    writer.endObject()
  }
}
