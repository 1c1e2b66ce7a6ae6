/*
 * Parses an ISO-8601 string that carries an offset into a java.time OffsetDateTime, keeping the
 * given offset as it is.
 */
package com.tortefen.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.time.OffsetDateTime

class OffsetDateTimeDeserializer : JsonDeserializer<OffsetDateTime> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OffsetDateTime {
        try {
            // Text without an offset, or a null value, fails here and is rethrown as
            // ParseException with error offset 0.
            return OffsetDateTime.parse(json?.asString)
        } catch (e: Exception) {
            e.printStackTrace()
            throw ParseException("parser error $json", 0)
        }
    }
}
