/*
 * Reads and writes PutMyBodySpec400Response as a JSON object with one nullable "errors" field, and
 * passes the nested value to an adapter obtained from Moshi. fromJson uses a bit mask to record
 * whether "errors" appeared. If it did, fromJson calls the normal constructor. If it did not,
 * fromJson reflectively calls the synthetic defaults constructor so the class's own default
 * applies. That constructor is looked up once and cached in a volatile field shared by all calls.
 * toJson always emits the "errors" name.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PutMyBodySpec400ResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PutMyBodySpec400Response>() {
  /**
   * selectName returns 0 for "errors" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val nullablePutMyBodySpec400ErrorsAdapter: JsonAdapter<PutMyBodySpec400Errors?> =
      moshi.adapter(PutMyBodySpec400Errors::class.java, emptySet(), "errors")

  /**
   * A race between threads only repeats the same lookup, and volatile makes the stored constructor
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PutMyBodySpec400Response>? = null

  public override fun toString(): String =
      buildString(46) {
          append("GeneratedJsonAdapter(").append("PutMyBodySpec400Response").append(')')
      }

  public override fun fromJson(reader: JsonReader): PutMyBodySpec400Response {
    var errors: PutMyBodySpec400Errors? = null
    // Bit 0 is cleared once "errors" has been read; otherwise its default value applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errors = nullablePutMyBodySpec400ErrorsAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2. An explicit JSON null also counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means "errors" was read, so the plain constructor receives the value even if it
    // is null.
    if (mask0 == 0xfffffffe.toInt()) {
      return PutMyBodySpec400Response(
          errors = errors
      )
    } else {
      // Here the mask is still -1. Passing it with a null marker tells the defaults constructor to
      // use the declared default for errors.
      val localConstructor: Constructor<PutMyBodySpec400Response> = this.constructorRef
          ?: PutMyBodySpec400Response::class.java.getDeclaredConstructor(
              PutMyBodySpec400Errors::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          errors,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PutMyBodySpec400Response?): Unit {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("errors")
    nullablePutMyBodySpec400ErrorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
