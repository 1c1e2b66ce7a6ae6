/*
 * Converts a JSON object with the keys "type" and "threeGridCards" to and from
 * SubgroupContainerGroupContent. The adapters for the two values are taken from the Moshi instance
 * once and reused. fromJson matches each key against a fixed option list and records in a bit mask
 * whether threeGridCards was present. It then calls the normal constructor, or else the Kotlin
 * defaults constructor, which is found by reflection and cached in a field shared by later calls.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class SubgroupContainerGroupContentJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubgroupContainerGroupContent>() {
  /**
   * selectName returns 0 for "type" and 1 for "threeGridCards", so the when branches below depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "threeGridCards")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
  private val nullableSubgroupContainerGroupThreeGridCardsContentAdapter:
      JsonAdapter<SubgroupContainerGroupThreeGridCardsContent?> =
      moshi.adapter(SubgroupContainerGroupThreeGridCardsContent::class.java, emptySet(), "threeGridCards")

  @Volatile
  private var constructorRef: Constructor<SubgroupContainerGroupContent>? = null

  override fun fromJson(reader: JsonReader): SubgroupContainerGroupContent {
    var result: SubgroupContainerGroupThreeGridCardsContent? = null
    var type: String? = null
    // Starts with every bit set; bit 1 (value 2) stands for threeGridCards, and a bit left set
    // tells the defaults constructor to use that parameter's default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, so its last value wins.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> {
          result = nullableSubgroupContainerGroupThreeGridCardsContentAdapter.fromJson(reader)
          // Clear the bit of threeGridCards so its default is not applied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -1 with only bit 1 cleared equals 0xfffffffd, meaning threeGridCards appeared, so no default
    // is needed and the direct constructor is enough.
    if (mask0 == 0xfffffffd.toInt()) {
      return SubgroupContainerGroupContent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          threeGridCards = result
      )
    }
    // Some values were absent: go through the synthetic defaults constructor.
    val localConstructor: Constructor<SubgroupContainerGroupContent> = this.constructorRef
        ?: SubgroupContainerGroupContent::class.java.getDeclaredConstructor(String::class.java,
            SubgroupContainerGroupThreeGridCardsContent::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        result,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SubgroupContainerGroupContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("threeGridCards")
    nullableSubgroupContainerGroupThreeGridCardsContentAdapter.toJson(writer, value.threeGridCards)

    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length of the result: 21 for the prefix, 29 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SubgroupContainerGroupContent").append(')')
    }
}
