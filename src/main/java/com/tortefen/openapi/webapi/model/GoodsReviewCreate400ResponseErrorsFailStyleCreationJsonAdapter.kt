/*
 * Converts GoodsReviewCreate400ResponseErrorsFailStyleCreation to and from JSON for Moshi.
 * fromJson walks the object, decodes description with the shared nullable string adapter and uses
 * a bit mask to track which keys were present. toJson always writes description, even when it is
 * null. The constructor that fills in defaults is looked up once by reflection and cached.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoodsReviewCreate400ResponseErrorsFailStyleCreationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GoodsReviewCreate400ResponseErrorsFailStyleCreation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "description")

  @Volatile
  private var constructorRef: Constructor<GoodsReviewCreate400ResponseErrorsFailStyleCreation>?
      = null

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("GoodsReviewCreate400ResponseErrorsFailStyleCreation").append(')')
  }

  override fun fromJson(reader: JsonReader): GoodsReviewCreate400ResponseErrorsFailStyleCreation {
      var description: String? = null
      // Bit 0 set means description was absent and should take its constructor default; all bits
      // start set (-1).
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  description = nullableStringAdapter.fromJson(reader)
                  // Clearing bit 0 marks description as present, even when its JSON value is null.
                  mask0 = mask0 and 0x0000_0001.inv()
              }
              -1 -> {
                  // Unknown keys are skipped together with their values rather than rejected.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xfffffffe means only bit 0 was cleared, so description was read and the plain constructor
      // can be called.
      if (mask0 == 0xffff_fffe.toInt()) {
          return GoodsReviewCreate400ResponseErrorsFailStyleCreation(
              description = description
          )
      } else {
          // The synthetic defaults constructor takes the values, the mask and a marker argument; a
          // race on the volatile cache only repeats the lookup.
          val localConstructor = constructorRef ?:
              GoodsReviewCreate400ResponseErrorsFailStyleCreation::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
          return localConstructor.newInstance(
              description,
              mask0,
              null)
      }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoodsReviewCreate400ResponseErrorsFailStyleCreation?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("description")
      nullableStringAdapter.toJson(writer, value_.description)

      writer.endObject()
  }
}
