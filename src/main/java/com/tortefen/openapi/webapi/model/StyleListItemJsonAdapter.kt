/*
 * Reads and writes StyleListItem JSON objects field by field through Moshi's reader and writer.
 * fromJson matches each key against a fixed name table and fills local nullable slots, then builds
 * the object. Any required field that is null or missing raises a Moshi error. A bitmask records
 * whether avatarImage was present: if it was, the normal constructor is called; otherwise a
 * reflective default-argument constructor, cached across calls, lets Kotlin supply the default.
 * toJson writes all six fields in the order the name table lists them.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class StyleListItem (
 *   id: Int,
 *   mainImage: Picture,
 *   authorId: Int,
 *   nickname: String,
 *   publishedAt: String,
 *   avatarImage: Picture?,
 * )
 * ```
 */
class StyleListItemJsonAdapter(moshi: Moshi) : JsonAdapter<StyleListItem>() {
    /**
     * Holds the synthetic constructor, looked up the first time fromJson needs defaults and reused
     * after that. It is Volatile so that a value stored by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<StyleListItem>? = null

    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "mainImage",
        "authorId",
        "nickname",
        "publishedAt",
        "avatarImage",
    )

    /**
     * Shared by id and authorId; stringAdapter below likewise serves both nickname and
     * publishedAt.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val pictureAdapter = moshi.adapter<Picture>(Picture::class.java, emptySet(), "mainImage")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "nickname")
    private val nullablePictureAdapter = moshi.adapter<Picture?>(Picture::class.java, emptySet(), "avatarImage")

    override fun toString(): String {
        return "GeneratedJsonAdapter(StyleListItem)"
    }

    override fun fromJson(reader: JsonReader): StyleListItem {
        reader.beginObject()

        // A set bit marks a defaulted parameter; bit 5 is cleared once avatarImage is read
        var mask = -1

        // Each slot starts null, so after the loop a null means the key never appeared, and each
        // required field then raises missingProperty.
        var id: Int? = null
        var mainImage: Picture? = null
        var authorId: Int? = null
        var nickname: String? = null
        var publishedAt: String? = null
        var avatarImage: Picture? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is skipped together with its whole value, so extra
                    // fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // while an absent key fails later with missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    mainImage = pictureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainImage", "mainImage", reader)
                }
                2 -> {
                    authorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorId", "authorId", reader)
                }
                3 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                }
                4 -> {
                    publishedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt", "publishedAt", reader)
                }
                5 -> {
                    // Even an explicit null clears the bit, because the key was present and null
                    // is then the value kept.
                    avatarImage = nullablePictureAdapter.fromJson(reader)
                    // Not unwrap
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }

        reader.endObject()

        // This is true only when avatarImage appeared: -1 with bit 5 (0x20) cleared gives -33,
        // which is 0xffffffdf as an Int. Every parameter then has a value and the plain
        // constructor can be used.
        if (mask == 0xffffffdf.toInt()) {
            return StyleListItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                mainImage = mainImage ?: throw Util.missingProperty("mainImage", "mainImage", reader),
                authorId = authorId ?: throw Util.missingProperty("authorId", "authorId", reader),
                nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "publishedAt", reader),
                avatarImage = avatarImage, // Not unwrap
            )
        } else {
            // Here avatarImage was absent and mask is still -1. The synthetic constructor takes
            // the six values, the mask and a marker, and because bit 5 is set it uses the declared
            // default null.
            val localConstructor = constructorRef ?: StyleListItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Picture::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Picture::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }

            // The avatarImage argument passed here is null and is replaced by the default because
            // its mask bit is set; required fields are still checked before the call.
            return localConstructor.newInstance(
                // id, mainImage, authorId, nickname, publishedAt
                id ?: throw Util.missingProperty("id", "id", reader),
                mainImage ?: throw Util.missingProperty("mainImage", "mainImage", reader),
                authorId ?: throw Util.missingProperty("authorId", "authorId", reader),
                nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                publishedAt ?: throw Util.missingProperty("publishedAt", "publishedAt", reader),
                avatarImage, // Not unwrap
                // bitmask of the parameters left to their defaults
                mask,
                // an `DefaultConstructorMarker` for distinct default-argument version
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StyleListItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every field, including avatarImage, in the same order as options; reading does
        // not depend on that order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("mainImage")
        pictureAdapter.toJson(writer, value.mainImage)
        writer.name("authorId")
        intAdapter.toJson(writer, value.authorId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("publishedAt")
        stringAdapter.toJson(writer, value.publishedAt)
        writer.name("avatarImage")
        nullablePictureAdapter.toJson(writer, value.avatarImage)
        writer.endObject()
    }
}
