/*
 * Reads and writes CreateGoodsReviewLikeV1Api400ResponseErrors, whose only property, alreadyLiked,
 * is an optional string. fromJson records in a bit mask whether the key appeared. When it did,
 * fromJson calls the plain constructor, and when it did not, it calls a cached reflective defaults
 * constructor so the class's default applies to the absent key. toJson always emits the key.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateGoodsReviewLikeV1Api400ResponseErrorsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateGoodsReviewLikeV1Api400ResponseErrors>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alreadyLiked")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alreadyLiked")

  @Volatile
  private var constructorRef: Constructor<CreateGoodsReviewLikeV1Api400ResponseErrors>? = null

  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CreateGoodsReviewLikeV1Api400ResponseErrors").append(')') }

  public override fun fromJson(reader: JsonReader): CreateGoodsReviewLikeV1Api400ResponseErrors {
    var alreadyLiked: String? = null
    // All bits start set, and clearing bit 0 marks alreadyLiked as read, even when its value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          alreadyLiked = nullableStringAdapter.fromJson(reader)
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
    // Example: {} leaves mask0 at -1 and takes the reflective path with bit 0 set, so the default
    // fills alreadyLiked; {"alreadyLiked":null} gives -2 and the direct call.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CreateGoodsReviewLikeV1Api400ResponseErrors(
          alreadyLiked = alreadyLiked
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CreateGoodsReviewLikeV1Api400ResponseErrors::class.java.getDeclaredConstructor(kotlin.String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
          // The constructor is cached after the first lookup, and @Volatile makes the stored
          // reference visible to other threads.
          this.constructorRef = it }
      localConstructor.newInstance(
          alreadyLiked,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CreateGoodsReviewLikeV1Api400ResponseErrors?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("alreadyLiked")
    nullableStringAdapter.toJson(writer, value.alreadyLiked)
    writer.endObject()
  }
}
