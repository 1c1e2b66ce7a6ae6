/*
 * Reads and writes the partnership model as a JSON object with the keys "__type__", "brandId" and
 * "name". Each value goes through a per-type adapter that is taken from the Moshi instance at
 * construction. fromJson walks the object's keys and records in a bitmask which optional keys
 * appeared. It then builds the object through the plain constructor or through a cached reflective
 * defaults constructor. toJson writes the three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiViewStyleStyleIdV1StylePartnershipJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiViewStyleStyleIdV1StylePartnership>() {
  /**
   * The order here is the index that selectName returns below: 0 for "__type__", 1 for "brandId"
   * and 2 for "name". Any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("__type__", "brandId", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "brandId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Caches the reflectively found defaults constructor across calls. Two first calls at the same
   * time may each look it up, and either stored value works.
   */
  @Volatile
  private var constructorRef: Constructor<ApiViewStyleStyleIdV1StylePartnership>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ApiViewStyleStyleIdV1StylePartnership)"

  public override fun fromJson(reader: JsonReader): ApiViewStyleStyleIdV1StylePartnership {
    // Every bit starts set. Bits 1 and 2 are cleared when "brandId" and "name" appear, even with
    // an explicit JSON null. Bit 0 belongs to "__type__", which has no default, so it is never
    // cleared.
    var mask0 = -1
    var type: String? = null
    var brandId: Int? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, whereas an absent key only fails after the loop.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "__type__",
            reader)
        1 -> {
          brandId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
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
    // Equal only when both optional keys were seen: -1 with bits 1 and 2 cleared is 0xfffffff9.
    // Every argument is then known, so the plain constructor is called.
    if (mask0 == 0xfffffff9.toInt()) {
      return ApiViewStyleStyleIdV1StylePartnership(
          type = type ?: throw Util.missingProperty("type", "__type__", reader),
          brandId = brandId,
          name = name
      )
    } else {
      // Otherwise the synthetic constructor is used, which takes the properties, an int mask and a
      // marker. For example, seeing only "brandId" leaves the mask at 0xfffffffd, so the
      // constructor fills name from its Kotlin default.
      val localConstructor: Constructor<ApiViewStyleStyleIdV1StylePartnership> =
          this.constructorRef ?:
          ApiViewStyleStyleIdV1StylePartnership::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. A missing "__type__" still throws before any
      // constructor runs.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "__type__", reader),
          brandId,
          name,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApiViewStyleStyleIdV1StylePartnership?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written every time. A null brandId or name goes through the nullable
    // adapters, and whether it appears in the output depends on the writer's null-serialization
    // setting.
    writer.beginObject()
    writer.name("__type__")
    stringAdapter.toJson(writer, value_.type)
    writer.name("brandId")
    nullableIntAdapter.toJson(writer, value_.brandId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
