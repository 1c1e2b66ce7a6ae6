/*
 * Converts BrandHorizontalList to and from JSON with Moshi, using sub-adapters fetched once when
 * the adapter is built. fromJson reads the fields in any order, skips unknown names and records in
 * a bitmask whether listUrl appeared. It then builds the object through the plain constructor, or
 * through a defaults-aware constructor that it finds by reflection and caches in constructorRef.
 * toJson writes the three fields in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class BrandHorizontalListJsonAdapter(moshi: Moshi) : JsonAdapter<BrandHorizontalList>() {
  /**
   * selectName returns indices in this order, and the when branches below depend on it; -1 means
   * the name is unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "listUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val listOfBrandListItemAdapter: JsonAdapter<List<BrandListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrandListItem::class.java),
      emptySet(), "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "listUrl")

  @Volatile
  private var constructorRef: Constructor<BrandHorizontalList>? = null

  /**
   * 41 is the exact length of the built string: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BrandHorizontalList").append(')')
  }

  override fun fromJson(reader: JsonReader): BrandHorizontalList {
    var title: String? = null
    var items: List<BrandListItem>? = null
    var listUrl: String? = null
    // Bit 2 is cleared once listUrl was read; a set bit means "use the default value".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here as an unexpected null, an absent key fails later as a missing
        // property, and a repeated key overwrites the earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        1 -> items = listOfBrandListItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)

        2 -> {
          // A JSON null still clears bit 2, so the result holds an explicit null rather than the
          // default.
          listUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only if listUrl was read; if it is absent, the mask stays -1 with
    // bit 2 set.
    if (mask0 == 0xfffffffb.toInt()) {
      return BrandHorizontalList(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          items = items ?: throw Util.missingProperty("items", "items", reader),
          listUrl = listUrl
      )
    } else {
      // Kotlin's defaults-aware constructor takes the mask and a marker; a set bit 2 makes it use
      // null for listUrl and ignore the value passed in.
      val localConstructor: Constructor<BrandHorizontalList> = this.constructorRef
          ?: BrandHorizontalList::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          items ?: throw Util.missingProperty("items", "items", reader),
          listUrl,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BrandHorizontalList?) {
    if (value == null) {
      // Null input is rejected rather than written; callers that need a JSON null wrap the adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("items")
    listOfBrandListItemAdapter.toJson(writer, value.items)
    writer.name("listUrl")
    nullableStringAdapter.toJson(writer, value.listUrl)
    writer.endObject()
  }
}
