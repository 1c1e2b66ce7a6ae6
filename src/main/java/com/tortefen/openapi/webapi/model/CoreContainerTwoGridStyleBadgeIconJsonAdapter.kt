/*
 * Converts CoreContainerTwoGridStyleBadgeIcon to and from JSON objects with Moshi. fromJson
 * matches keys against options and hands each value to a per-type delegate adapter, which is
 * fetched once when this adapter is built. It records in mask0 which defaulted parameters were
 * read. When every such parameter was read, the ordinary constructor is called; otherwise the
 * defaults constructor is looked up reflectively, cached in constructorRef, and given the mask.
 * toJson writes both keys in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerTwoGridStyleBadgeIconJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridStyleBadgeIcon>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type", "videoIcon")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "type")

    private val nullableAnyAdapter: JsonAdapter<kotlin.Any?> = moshi.adapter<kotlin.Any?>(kotlin.Any::class.java, emptySet(), "videoIcon")

    @Volatile
    private var constructorRef: Constructor<CoreContainerTwoGridStyleBadgeIcon>? = null

    override fun toString(): kotlin.String = buildString(56) {
            append("GeneratedJsonAdapter(").append("CoreContainerTwoGridStyleBadgeIcon").append(')')
        }

    @kotlin.Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CoreContainerTwoGridStyleBadgeIcon {
        var type: kotlin.String? = null
        var videoIcon: kotlin.Any? = null
        // Every bit starts set. Bit 1 stands for videoIcon and is cleared once that key is read,
        // even when its value is a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // type was declared as non-null so this might be null in the input stream.
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    videoIcon = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 1 cleared means videoIcon was read. For example, {"type":"a"} leaves mask0 at
        // -1, so the defaults constructor runs with bit 1 set and videoIcon takes its default.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CoreContainerTwoGridStyleBadgeIcon(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                videoIcon = videoIcon
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for default parameters
            val localConstructor = this.constructorRef ?:
                    CoreContainerTwoGridStyleBadgeIcon::class.java.getDeclaredConstructor(kotlin.String::class.java, kotlin.Any::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The trailing null fills the marker parameter. A missing type throws here, only after
            // the whole object has been consumed.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                videoIcon,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoreContainerTwoGridStyleBadgeIcon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("videoIcon")
        nullableAnyAdapter.toJson(writer, value_.videoIcon)

        writer.endObject()
    }
}
