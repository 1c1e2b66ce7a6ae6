/*
 * Moshi adapter that reads and writes UserOverview JSON objects. fromJson matches each key against
 * options, hands each value to the int, string or Picture adapter, and records in mask0 whether
 * "profilePicture" appeared. It then builds the object through the primary constructor, or through
 * Kotlin's defaults constructor, looked up by reflection and kept in constructorRef, so the
 * declared default applies. toJson writes the five fields in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class UserOverview (
 *     @Json(name = "id") val id: kotlin.Int,
 *     @Json(name = "username") val username: kotlin.String,
 *     @Json(name = "nickname") val nickname: kotlin.String,
 *     @Json(name = "bio") val bio: kotlin.String,
 *     @Json(name = "profilePicture") val profilePicture: Picture? = null
 * )
 * ```
 *
 */
class UserOverviewJsonAdapter(moshi: Moshi) : JsonAdapter<UserOverview>() {
    /**
     * The order of these names is what selectName returns, so indices 0 to 4 in fromJson depend on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "nickname", "bio",
            "profilePicture")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")
    private val nullablePictureAdapter: JsonAdapter<Picture?> = moshi.adapter(Picture::class.java, emptySet(),
            "profilePicture")

    /**
     * Concurrent first calls may each look up the constructor; whichever is stored last is reused
     * afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<UserOverview>? = null

    override fun fromJson(reader: JsonReader): UserOverview {
        var id: Int? = null
        var username: String? = null
        var nickname: String? = null
        var bio: String? = null
        var profilePicture: Picture? = null
        // All bits start set; bit 4 (0x10) stands for parameter index 4, profilePicture, and stays
        // set while that key is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull here, while an absent key throws
                // missingProperty only after the loop; a repeated key keeps its last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username",
                        reader)
                2 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname",
                        reader)
                3 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio", reader)
                4 -> {
                    profilePicture = nullablePictureAdapter.fromJson(reader)
                    // This field is nullable. Mask normally.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value must be skipped, or the next selectName would read the
                    // value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If profilePicture was read, -1 with bit 4 cleared gives 0xffffffef, so every argument is
        // known and the plain constructor is used.
        if (mask0 == 0xffffffef.toInt()) {
            return UserOverview(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    username = username ?: throw Util.missingProperty("username", "username", reader),
                    nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                    bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
                    profilePicture = profilePicture
            )
        } else {
            // Parameter list is the five properties, then the mask int, then the marker type that
            // the defaults constructor takes.
            val localConstructor = constructorRef ?: UserOverview::class.java.getDeclaredConstructor(
                kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.String::class.java, Picture::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // mask0 is -1 here, so bit 4 tells the constructor to use the default null for
            // profilePicture; the marker argument is passed as null.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    username ?: throw Util.missingProperty("username", "username", reader),
                    nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
                    bio ?: throw Util.missingProperty("bio", "bio", reader),
                    profilePicture,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws here; nullSafe() must wrap this adapter to write null.
     */
    override fun toJson(writer: JsonWriter, value: UserOverview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("bio")
        stringAdapter.toJson(writer, value.bio)
        writer.name("profilePicture")
        nullablePictureAdapter.toJson(writer, value.profilePicture)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "UserOverview", 1
     * for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserOverview").append(')')
    }
}
