/*
 * Converts CoreContainerTwoGridStyle to and from JSON with Moshi, using one delegate adapter per
 * field type, each resolved once when the adapter is built. fromJson reads keys in any order and
 * rejects explicit nulls for the eight required fields at once. It skips unknown keys, and a
 * repeated key overwrites the earlier value. Presence of the three optional fields is tracked as
 * cleared bits in mask0, which decides between the plain constructor and the cached, reflectively
 * found defaults constructor. toJson writes all eleven keys in declaration order, including the
 * optional ones.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerTwoGridStyleJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridStyle>() {
    /**
     * Positions here are the numbers selectName returns and the when branches match on, so a name
     * that is added or reordered must move together with its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "styleId", "authorName", "description", "imageId", "likeCount", "liked", "href", "metadata",
            "badgeText", "badgeIcon", "commentsCount")

    /**
     * Looked up with the primitive int type, it serves both styleId and likeCount. commentsCount
     * instead uses the boxed type through nullableIntAdapter so that it can hold null.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter<kotlin.Int>(kotlin.Int::class.javaPrimitiveType, emptySet(), "styleId")

    /**
     * Shared by the four required string fields; the nullable badgeText has its own adapter.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "authorName")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> = moshi.adapter<kotlin.Boolean>(kotlin.Boolean::class.javaPrimitiveType, emptySet(), "liked")

    private val coreContainerTwoGridStyleMetadataAdapter: JsonAdapter<CoreContainerTwoGridStyleMetadata> =
            moshi.adapter<CoreContainerTwoGridStyleMetadata>(CoreContainerTwoGridStyleMetadata::class.java, emptySet(),
            "metadata")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java,
            emptySet(), "badgeText")

    private val nullableCoreContainerTwoGridStyleBadgeIconAdapter: JsonAdapter<CoreContainerTwoGridStyleBadgeIcon?> =
            moshi.adapter<CoreContainerTwoGridStyleBadgeIcon?>(CoreContainerTwoGridStyleBadgeIcon::class.java, emptySet(),
            "badgeIcon")

    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter<kotlin.Int?>(kotlin.Int::class.javaObjectType, emptySet(),
            "commentsCount")

    @Volatile
    private var constructorRef: Constructor<CoreContainerTwoGridStyle>? = null

    override fun toString(): kotlin.String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CoreContainerTwoGridStyle").append(')')
        }

    @kotlin.Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CoreContainerTwoGridStyle {
        // Every local starts null, so a null after the loop means the key never appeared, since
        // explicit nulls for required fields are rejected while reading.
        var styleId: kotlin.Int? = null
        var authorName: kotlin.String? = null
        var description: kotlin.String? = null
        var imageId: kotlin.String? = null
        var likeCount: kotlin.Int? = null
        var liked: kotlin.Boolean? = null
        var href: kotlin.String? = null
        var metadata: CoreContainerTwoGridStyleMetadata? = null
        var badgeText: kotlin.String? = null
        var badgeIcon: CoreContainerTwoGridStyleBadgeIcon? = null
        var commentsCount: kotlin.Int? = null
        // All bits start set. Bits 8, 9 and 10 stand for badgeText, badgeIcon and commentsCount,
        // which are the parameter positions of the defaulted fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // styleId was declared as non-null so this might be null in the input stream.
                    styleId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("styleId", "styleId", reader)
                }
                1 -> {
                    // authorName was declared as non-null so this might be null in the input stream.
                    authorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("authorName", "authorName", reader)
                }
                2 -> {
                    // description was declared as non-null so this might be null in the input stream.
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    // imageId was declared as non-null so this might be null in the input stream.
                    imageId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageId", "imageId", reader)
                }
                4 -> {
                    // likeCount was declared as non-null so this might be null in the input stream.
                    likeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likeCount", "likeCount", reader)
                }
                5 -> {
                    // liked was declared as non-null so this might be null in the input stream.
                    liked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liked", "liked", reader)
                }
                6 -> {
                    // href was declared as non-null so this might be null in the input stream.
                    href = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("href", "href", reader)
                }
                7 -> {
                    // metadata was declared as non-null so this might be null in the input stream.
                    metadata = coreContainerTwoGridStyleMetadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                }
                8 -> {
                    badgeText = nullableStringAdapter.fromJson(reader)
                    // Clears bit 8 (0x100): badgeText was present, even if its value was JSON
                    // null, so its default must not be applied.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    badgeIcon = nullableCoreContainerTwoGridStyleBadgeIconAdapter.fromJson(reader)
                    // Clears bit 9 (0x200) for badgeIcon.
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    commentsCount = nullableIntAdapter.fromJson(reader)
                    // Clears bit 10 (0x400) for commentsCount.
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays or objects included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the closing brace. A missing one is therefore
        // reported once the whole object has been read, in parameter order starting with styleId.
        reader.endObject()
        // 0xFFFFF8FF is -1 with bits 8, 9 and 10 cleared, meaning all three optional keys
        // appeared. If only badgeText was sent, mask0 is 0xFFFFFEFF and this test fails. The
        // defaults constructor then fills badgeIcon and commentsCount from their declared
        // defaults.
        if (mask0 == 0xFFFFF8FF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CoreContainerTwoGridStyle(
                styleId = styleId ?: throw Util.missingProperty("styleId", "styleId", reader),
                authorName = authorName ?: throw Util.missingProperty("authorName", "authorName", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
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
            // Reflectively invoke the synthetic defaults constructor for default parameters
            val localConstructor = this.constructorRef ?:
                    CoreContainerTwoGridStyle::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
                    kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.Int::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
                    kotlin.String::class.java, CoreContainerTwoGridStyleMetadata::class.java,
                    kotlin.String::class.java, CoreContainerTwoGridStyleBadgeIcon::class.java,
                    kotlin.Int::class.javaObjectType, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then mask0 and null for the
            // marker, and each set bit selects that parameter's default. The
            // getDeclaredConstructor type list above must match the fields exactly, including the
            // boxed Integer for commentsCount and the primitive int for the mask.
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
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoreContainerTwoGridStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order, whatever order they were read in. badgeText,
        // badgeIcon and commentsCount are handed to their nullable adapters even when null.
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
        coreContainerTwoGridStyleMetadataAdapter.toJson(writer, value_.metadata)

        writer.name("badgeText")
        nullableStringAdapter.toJson(writer, value_.badgeText)

        writer.name("badgeIcon")
        nullableCoreContainerTwoGridStyleBadgeIconAdapter.toJson(writer, value_.badgeIcon)

        writer.name("commentsCount")
        nullableIntAdapter.toJson(writer, value_.commentsCount)

        writer.endObject()
    }
}
