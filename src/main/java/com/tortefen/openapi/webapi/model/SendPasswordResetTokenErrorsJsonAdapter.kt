/*
 * Converts SendPasswordResetTokenErrors to and from a JSON object with three optional keys, using
 * Moshi's reader and writer. Decoding stores each known key in a local and clears a bit in a mask
 * for each key it sees. If all three keys appeared, it calls the plain constructor. Otherwise it
 * uses Kotlin's defaults constructor, looked up once by reflection and cached, so that absent keys
 * take their default values. Encoding writes all three keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendPasswordResetTokenErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendPasswordResetTokenErrors>() {
    /**
     * selectName returns these indexes (0, 1, 2), and both the when branches and the mask bits
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userNotFounded",
        "usernameOrEmailRequired", "userHasInvalidEmailFormat")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userNotFounded")

    private val nullableUserHasInvalidEmailFormatAdapter:
            JsonAdapter<UserHasInvalidEmailFormat?> = moshi.adapter(UserHasInvalidEmailFormat::class.java,
        emptySet(), "userHasInvalidEmailFormat")

    /**
     * This is filled on the first decode that lacks a key. It is volatile so other threads see the
     * cached constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SendPasswordResetTokenErrors>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SendPasswordResetTokenErrors").append(')')
    }

    override fun fromJson(reader: JsonReader): SendPasswordResetTokenErrors {
        var userNotFounded: String? = null
        var usernameOrEmailRequired: String? = null
        var userHasInvalidEmailFormat: UserHasInvalidEmailFormat? = null
        // The mask starts with every bit set, and reading a key clears bit 0, 1 or 2, so a bit
        // still set marks a parameter that takes its default. A repeated key overwrites the local
        // and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userNotFounded = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    usernameOrEmailRequired = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userHasInvalidEmailFormat = nullableUserHasInvalidEmailFormatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first because selectName leaves it unconsumed when
                    // nothing matches.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only userNotFounded leaves mask0 at 0xfffffffe rather than the
        // all-read 0xfffffff8, so the reflective path runs with bits 1 and 2 set.
        if (mask0 == 0xfffffff8.toInt()) {
            return SendPasswordResetTokenErrors(
                userNotFounded = userNotFounded,
                usernameOrEmailRequired = usernameOrEmailRequired,
                userHasInvalidEmailFormat = userHasInvalidEmailFormat
            )
        } else {
            val localConstructor: Constructor<SendPasswordResetTokenErrors> =
                this.constructorRef ?:
                SendPasswordResetTokenErrors::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    UserHasInvalidEmailFormat::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets this constructor overload
            // apart.
            return localConstructor.newInstance(userNotFounded, usernameOrEmailRequired,
                userHasInvalidEmailFormat, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendPasswordResetTokenErrors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userNotFounded")
        nullableStringAdapter.toJson(writer, value_.userNotFounded)
        writer.name("usernameOrEmailRequired")
        nullableStringAdapter.toJson(writer, value_.usernameOrEmailRequired)
        writer.name("userHasInvalidEmailFormat")
        nullableUserHasInvalidEmailFormatAdapter.toJson(writer, value_.userHasInvalidEmailFormat)
        writer.endObject()
    }
}
