/*
 * Converts GetStyleDetailV1ResponseStyleMedia to and from JSON with Moshi, passing picture and
 * video to nested adapters fetched once at construction. Reading notes which keys appeared in a
 * bit mask. If both appeared it calls the primary constructor; otherwise it uses the Kotlin
 * defaults constructor, found by reflection and cached. Writing always emits both keys, even for
 * null values.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetStyleDetailV1ResponseStyleMediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStyleDetailV1ResponseStyleMedia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("picture", "video")
  private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java,
      emptySet(), "picture")
  private val nullableGetStyleDetailV1ResponseStyleVideoAdapter:
      JsonAdapter<GetStyleDetailV1ResponseStyleVideo?> =
      moshi.adapter(GetStyleDetailV1ResponseStyleVideo::class.java, emptySet(), "video")

  /**
   * Cached after the first lookup and volatile so other threads see it; a race between threads
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetStyleDetailV1ResponseStyleMedia>? = null

  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(")
    append("GetStyleDetailV1ResponseStyleMedia")
    append(')')
  }

  override fun fromJson(reader: JsonReader): GetStyleDetailV1ResponseStyleMedia {
    var picture: Picture? = null
    var video: GetStyleDetailV1ResponseStyleVideo? = null
    // All bits start set, and each key seen clears its bit (bit 0 for picture, bit 1 for video),
    // so a bit left set means that parameter should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          picture = nullablePictureAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          video = nullableGetStyleDetailV1ResponseStyleVideoAdapter.fromJson(reader)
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
    // -1 with bits 0 and 1 cleared is 0xfffffffc, meaning both keys appeared, even if as explicit
    // nulls.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetStyleDetailV1ResponseStyleMedia(
          picture = picture,
          video = video
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GetStyleDetailV1ResponseStyleMedia> =
          this.constructorRef ?:
              GetStyleDetailV1ResponseStyleMedia::class.java.getDeclaredConstructor(Picture::class.java,
              GetStyleDetailV1ResponseStyleVideo::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With only picture present, mask0 is 0xfffffffe, so the set bit 1 tells the defaults
      // constructor to use video's default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          picture,
          video,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetStyleDetailV1ResponseStyleMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("picture")
    nullablePictureAdapter.toJson(writer, value_.picture)
    writer.name("video")
    nullableGetStyleDetailV1ResponseStyleVideoAdapter.toJson(writer, value_.video)
    writer.endObject()
  }
}
