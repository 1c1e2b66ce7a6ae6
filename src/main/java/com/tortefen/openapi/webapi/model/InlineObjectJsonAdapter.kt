/*
 * Converts InlineObject to and from a JSON object with optional username and email strings.
 * fromJson skips unknown members and clears one bit of mask0 per recognised key, bit 0 for
 * username and bit 1 for email. When both keys appeared it calls the constructor directly;
 * otherwise a reflected constructor, looked up on first need and kept in constructorRef, receives
 * the mask so absent parameters keep their defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class InlineObjectJsonAdapter(moshi: Moshi) : JsonAdapter<InlineObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "email")

    /**
     * A single adapter serves both username and email, though it is requested with the username
     * label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<InlineObject>? = null

    override fun toString(): String {
        // Capacity 34 is the label's exact length: 21 prefix characters, 12 for InlineObject, 1
        // closing parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("InlineObject").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): InlineObject {
        var username: String? = null
        var email: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared leaves 0xfffffffc; with only email read the mask is 0xfffffffd, so
        // username's bit stays set and the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return InlineObject(
                username = username,
                email = email
            )
        } else {
            // Otherwise the synthetic constructor fills in defaults for the missing parameters
            val localConstructor = constructorRef ?:
                    InlineObject::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                username,
                email,
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are always written; null values go to the string adapter as null.
     */
    override fun toJson(writer: JsonWriter, `value`: InlineObject?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, `value`.username)
        writer.name("email")
        nullableStringAdapter.toJson(writer, `value`.email)
        writer.endObject()
    }
}
