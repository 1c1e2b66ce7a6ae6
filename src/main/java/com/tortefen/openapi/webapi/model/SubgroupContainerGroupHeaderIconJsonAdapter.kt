/*
 * Converts a JSON object with the keys "type" and "hashtagIcon" to and from
 * SubgroupContainerGroupHeaderIcon. fromJson reads keys by their index in a fixed option list and
 * notes in a bit mask whether hashtagIcon appeared. It chooses between the plain constructor and
 * the reflected defaults constructor, which is cached after its first lookup. toJson writes both
 * keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class SubgroupContainerGroupHeaderIconJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubgroupContainerGroupHeaderIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "hashtagIcon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
  /**
   * Because the target type is Any, the value is read as whatever plain structure Moshi builds for
   * the JSON, such as a map, list, string, number or boolean.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "hashtagIcon")

  @Volatile
  private var constructorRef: Constructor<SubgroupContainerGroupHeaderIcon>? = null

  override fun fromJson(reader: JsonReader): SubgroupContainerGroupHeaderIcon {
    var result: Any? = null
    var type: String? = null
    // All bits start set; bit 1 (value 2) tracks hashtagIcon, and a set bit makes the defaults
    // constructor use null for it.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "type" fails here, while a missing "type" fails only after the object
        // is closed.
        0 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> {
          result = nullableAnyAdapter.fromJson(reader)
          // Clear the bit of hashtagIcon so its default is not applied.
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

    // Equal to 0xfffffffd only when bit 1 was cleared, that is, when hashtagIcon was present, even
    // if its value was null.
    if (mask0 == 0xfffffffd.toInt()) {
      return SubgroupContainerGroupHeaderIcon(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          hashtagIcon = result
      )
    }
    // Some values were absent: go through the synthetic defaults constructor.
    val localConstructor: Constructor<SubgroupContainerGroupHeaderIcon> = this.constructorRef
        ?: SubgroupContainerGroupHeaderIcon::class.java.getDeclaredConstructor(String::class.java,
            Any::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        result,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SubgroupContainerGroupHeaderIcon?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("hashtagIcon")
    nullableAnyAdapter.toJson(writer, value.hashtagIcon)

    writer.endObject()
  }

  /**
   * The capacity 54 is the exact length of the result: 21 for the prefix, 32 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SubgroupContainerGroupHeaderIcon").append(')')
    }
}
