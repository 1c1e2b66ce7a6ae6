/*
 * Parses an ISO-8601 date-time string into a Joda LocalDateTime expressed in the device's default
 * time zone, and rethrows any failure as ParseException.
 */
package com.tortefen.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import java.lang.reflect.Type
import java.text.ParseException

class JodaDateTimeDeserializer : JsonDeserializer<LocalDateTime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): LocalDateTime {
        try {
            // The parsed offset is converted to the default zone before it is dropped. For
            // example, 12:00Z with a +09:00 default becomes local 21:00.
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(json?.asString)
                .withZone(DateTimeZone.getDefault()).toLocalDateTime()
        } catch (e: Exception) {
            e.printStackTrace()
            throw ParseException("parser error $json", 0)
        }
    }
}
