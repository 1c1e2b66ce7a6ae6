/*
 * Converts DeleteGoodsReview400V1Errors to and from JSON with one optional string key,
 * notOwnerOfReview. A mask tracks whether the key was read, and that decides between the direct
 * constructor and the reflective defaults constructor cached in constructorRef. Unknown keys are
 * skipped, and toJson hands the value, null or not, to the string adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeleteGoodsReview400V1ErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteGoodsReview400V1Errors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notOwnerOfReview")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notOwnerOfReview")

  @Volatile
  private var constructorRef: Constructor<DeleteGoodsReview400V1Errors>? = null

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeleteGoodsReview400V1Errors").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteGoodsReview400V1Errors {
    var notOwnerOfReview: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          notOwnerOfReview = nullableStringAdapter.fromJson(reader)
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
    // mask0 equals 0xfffffffe, that is -2, only when reading the key cleared bit 0; otherwise bit
    // 0 stays set and tells the defaults constructor to supply the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeleteGoodsReview400V1Errors(
          notOwnerOfReview = notOwnerOfReview
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DeleteGoodsReview400V1Errors::class.java.getDeclaredConstructor(kotlin.String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      // The arguments follow the defaults constructor's shape: the value, then the mask, then null
      // for the marker parameter.
      localConstructor.newInstance(
          notOwnerOfReview,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: DeleteGoodsReview400V1Errors?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("notOwnerOfReview")
    // A null value goes to the string adapter, which writes JSON null; the writer's serializeNulls
    // setting decides whether the name and value pair is kept.
    nullableStringAdapter.toJson(writer, value.notOwnerOfReview)
    writer.endObject()
  }
}
