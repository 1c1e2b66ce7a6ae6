/*
 * Converts GetLatestGoodsReview200V1TextReview to and from JSON with Moshi, using a nullable
 * String adapter for description. fromJson records in mask0 whether description appeared. If it
 * appeared, the primary constructor is called directly. If it did not, the object is built through
 * the Kotlin synthetic defaults constructor, found by reflection and cached in constructorRef, so
 * that the declared default is applied. toJson always writes the description name.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetLatestGoodsReview200V1TextReviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetLatestGoodsReview200V1TextReview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<GetLatestGoodsReview200V1TextReview>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GetLatestGoodsReview200V1TextReview").append(')') }

  override fun fromJson(reader: JsonReader): GetLatestGoodsReview200V1TextReview {
    var description: String? = null
    // Bit 0 is cleared when "description" was read; set bits select default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so {"description":null} takes the direct
          // path with description null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"description":"ok"} leaves mask0 at -2 (0xfffffffe) and uses the plain
    // constructor, while {} leaves it at -1 and falls to the reflective branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetLatestGoodsReview200V1TextReview(
          description = description
      )
    } else {
      // The constructor signature is (String, int mask, DefaultConstructorMarker); a set bit 0 in
      // the mask tells Kotlin to use the default for description.
      val localConstructor: Constructor<GetLatestGoodsReview200V1TextReview> =
          this.constructorRef ?: GetLatestGoodsReview200V1TextReview::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(description, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GetLatestGoodsReview200V1TextReview?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
