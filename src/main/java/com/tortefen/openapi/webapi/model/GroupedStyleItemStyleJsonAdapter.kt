/*
 * Converts GroupedStyleItemStyle to and from a JSON object using Moshi. Adapters for each field
 * type are requested from Moshi once, at construction, and reused by fromJson and toJson. fromJson
 * accepts names in any order and skips unknown ones. It rejects null or missing values for the
 * eight required fields. A bit mask records which of the three optional fields (badgeText,
 * badgeIcon, commentsCount) appeared. If all three appeared, it calls the normal constructor.
 * Otherwise it calls the synthetic defaults constructor by reflection and caches it in
 * constructorRef.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GroupedStyleItemStyleJsonAdapter(moshi: Moshi) : JsonAdapter<GroupedStyleItemStyle>() {
  /**
   * The position of each name is the index selectName returns in fromJson, so the branches 0 to 10
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("styleId", "authorName",
      "description", "imageId", "likeCount", "liked", "href", "metadata", "badgeText", "badgeIcon",
      "commentsCount")

  /**
   * This primitive int adapter serves both styleId and likeCount, and the caller turns a null
   * result into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "styleId")

  /**
   * One non-null String adapter serves authorName, description, imageId and href.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "liked")

  private val groupedStyleItemStyleMetadataAdapter:
      JsonAdapter<GroupedStyleItemStyleMetadata> = moshi.adapter(GroupedStyleItemStyleMetadata::class.java,
      emptySet(), "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "badgeText")

  private val nullableGroupedStyleItemStyleBadgeIconAdapter:
      JsonAdapter<GroupedStyleItemStyleBadgeIcon?> = moshi.adapter(GroupedStyleItemStyleBadgeIcon::class.java,
      emptySet(), "badgeIcon")

  /**
   * The boxed Integer type lets a JSON null for commentsCount decode to Kotlin null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "commentsCount")

  /**
   * Holds the defaults constructor, which is looked up on first need and then reused. Volatile
   * makes a stored value visible to other threads, so a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GroupedStyleItemStyle>? = null

  /**
   * 43 is the exact length of "GeneratedJsonAdapter(GroupedStyleItemStyle)".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GroupedStyleItemStyle").append(')')
      }

  override fun fromJson(reader: JsonReader): GroupedStyleItemStyle {
    // Each slot stays null until its name is read, and a repeated name overwrites the earlier
    // value.
    var styleId: Int? = null
    var authorName: String? = null
    var description: String? = null
    var imageId: String? = null
    var likeCount: Int? = null
    var liked: Boolean? = null
    var href: String? = null
    var metadata: GroupedStyleItemStyleMetadata? = null
    var badgeText: String? = null
    var badgeIcon: GroupedStyleItemStyleBadgeIcon? = null
    var commentsCount: Int? = null
    // Each read parameter that has a default value clears its bit in the mask
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field rejects an explicit JSON null at once, but an absent one is only caught
        // after endObject.
        0 -> styleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("styleId", "styleId",
            reader)
        1 -> authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
            "authorName", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> imageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageId",
            "imageId", reader)
        4 -> likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
            "likeCount", reader)
        5 -> liked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liked", "liked",
            reader)
        6 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href",
            reader)
        7 -> metadata = groupedStyleItemStyleMetadataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metadata", "metadata", reader)
        // An explicit null still clears the bit, so null is passed to the constructor rather than
        // the default value.
        8 -> {
          badgeText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          badgeIcon = nullableGroupedStyleItemStyleBadgeIconAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          commentsCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 8, 9 and 10 (0x700) from -1 gives 0xfffff8ff, meaning all three optional
    // fields were read. If only badgeText is read, the mask is 0xfffffeff, and the reflective path
    // runs with bits 9 and 10 still set.
    if (mask0 == 0xfffff8ff.toInt()) {
      // All parameters with defaults were read, call the constructor directly
      return GroupedStyleItemStyle(
          styleId = styleId ?: throw Util.missingProperty("styleId", "styleId", reader),
          authorName = authorName ?: throw Util.missingProperty("authorName", "authorName", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          imageId = imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
          likeCount = likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
          liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
          href = href ?: throw Util.missingProperty("href", "href", reader),
          metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          badgeText = badgeText,
          badgeIcon = badgeIcon,
          commentsCount = commentsCount
      )
    } else {
      // Some defaults are needed, use the synthetic defaults constructor reflectively
      val localConstructor: Constructor<GroupedStyleItemStyle> = this.constructorRef ?:
          GroupedStyleItemStyle::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java,
          GroupedStyleItemStyleMetadata::class.java, String::class.java,
          GroupedStyleItemStyleBadgeIcon::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup takes the eleven property types, then the int mask and the marker class.
          // Caching the result lets later calls skip getDeclaredConstructor.
          this.constructorRef = it }
      // Each set bit in mask0 makes the constructor use the default value for that parameter. The
      // marker is passed as null only to match the signature. Required fields are still checked
      // before the call.
      return localConstructor.newInstance(
          styleId ?: throw Util.missingProperty("styleId", "styleId", reader),
          authorName ?: throw Util.missingProperty("authorName", "authorName", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          imageId ?: throw Util.missingProperty("imageId", "imageId", reader),
          likeCount ?: throw Util.missingProperty("likeCount", "likeCount", reader),
          liked ?: throw Util.missingProperty("liked", "liked", reader),
          href ?: throw Util.missingProperty("href", "href", reader),
          metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          badgeText,
          badgeIcon,
          commentsCount,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * This adapter rejects null instead of writing JSON null, so callers needing null wrap it with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: GroupedStyleItemStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eleven names are written in a fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("styleId")
    intAdapter.toJson(writer, value_.styleId)
    writer.name("authorName")
    stringAdapter.toJson(writer, value_.authorName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("imageId")
    stringAdapter.toJson(writer, value_.imageId)
    writer.name("likeCount")
    intAdapter.toJson(writer, value_.likeCount)
    writer.name("liked")
    booleanAdapter.toJson(writer, value_.liked)
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.name("metadata")
    groupedStyleItemStyleMetadataAdapter.toJson(writer, value_.metadata)
    writer.name("badgeText")
    nullableStringAdapter.toJson(writer, value_.badgeText)
    writer.name("badgeIcon")
    nullableGroupedStyleItemStyleBadgeIconAdapter.toJson(writer, value_.badgeIcon)
    writer.name("commentsCount")
    nullableIntAdapter.toJson(writer, value_.commentsCount)
    writer.endObject()
  }
}
