/*
 * Converts UserBodySpec to and from a JSON object with nine nullable fields. All the fields share
 * one String adapter and one Int adapter. Reading starts every field as null, fills each field
 * whose name matches its index in the options list, and skips unknown names. The object is then
 * built directly, because no field has a default. Writing always emits all nine names in a fixed
 * order and passes null values through the nullable adapters.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `class` adapter for [UserBodySpec].
 */
class UserBodySpecJsonAdapter(moshi: Moshi) : JsonAdapter<UserBodySpec>() {
  /**
   * The order of this list sets the indices 0 to 8 that the when branches in fromJson use. Adding
   * or reordering a name needs matching changes there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gender", "height", "weight",
      "shoesSize", "topSize", "bottomSize", "skinType1", "skinType2", "skinTone")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "gender")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null reads as a Kotlin
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserBodySpec").append(')') }

  override fun fromJson(reader: JsonReader): UserBodySpec {
    var gender: String? = null
    var height: Int? = null
    var weight: Int? = null
    var shoesSize: Int? = null
    var topSize: String? = null
    var bottomSize: Int? = null
    var skinType1: String? = null
    var skinType2: String? = null
    var skinTone: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A field that appears twice keeps the last value read, and a field that never appears stays
      // null.
      when (reader.selectName(this.options)) {
        0 -> gender = this.nullableStringAdapter.fromJson(reader)
        1 -> height = this.nullableIntAdapter.fromJson(reader)
        2 -> weight = this.nullableIntAdapter.fromJson(reader)
        3 -> shoesSize = this.nullableIntAdapter.fromJson(reader)
        4 -> topSize = this.nullableStringAdapter.fromJson(reader)
        5 -> bottomSize = this.nullableIntAdapter.fromJson(reader)
        6 -> skinType1 = this.nullableStringAdapter.fromJson(reader)
        7 -> skinType2 = this.nullableStringAdapter.fromJson(reader)
        8 -> skinTone = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserBodySpec(
        gender = gender,
        height = height,
        weight = weight,
        shoesSize = shoesSize,
        topSize = topSize,
        bottomSize = bottomSize,
        skinType1 = skinType1,
        skinType2 = skinType2,
        skinTone = skinTone
    )
  }

  override fun toJson(writer: JsonWriter, value: UserBodySpec?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null properties are still written by name. Whether they appear in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("gender")
    this.nullableStringAdapter.toJson(writer, value.gender)
    writer.name("height")
    this.nullableIntAdapter.toJson(writer, value.height)
    writer.name("weight")
    this.nullableIntAdapter.toJson(writer, value.weight)
    writer.name("shoesSize")
    this.nullableIntAdapter.toJson(writer, value.shoesSize)
    writer.name("topSize")
    this.nullableStringAdapter.toJson(writer, value.topSize)
    writer.name("bottomSize")
    this.nullableIntAdapter.toJson(writer, value.bottomSize)
    writer.name("skinType1")
    this.nullableStringAdapter.toJson(writer, value.skinType1)
    writer.name("skinType2")
    this.nullableStringAdapter.toJson(writer, value.skinType2)
    writer.name("skinTone")
    this.nullableStringAdapter.toJson(writer, value.skinTone)
    writer.endObject()
  }
}
