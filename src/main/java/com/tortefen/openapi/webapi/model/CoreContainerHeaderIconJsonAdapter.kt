/*
 * Converts CoreContainerHeaderIcon to and from JSON. fromJson reads the known members into locals
 * and records in a bit mask which defaulted members appeared. It then calls the primary
 * constructor, or, if any of those members were absent, a reflected defaults constructor cached in
 * constructorRef. toJson writes all four members in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoreContainerHeaderIconJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerHeaderIcon>() {
    /**
     * selectName maps these names to indexes 0 to 3 in this order, which the branches in fromJson
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "circleIcon",
            "squareIcon", "hashtagIcon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableCoreContainerHeaderCircleIconAdapter:
            JsonAdapter<CoreContainerHeaderCircleIcon?> =
            moshi.adapter(CoreContainerHeaderCircleIcon::class.java, emptySet(), "circleIcon")

    private val nullableCoreContainerHeaderSquareIconAdapter:
            JsonAdapter<CoreContainerHeaderSquareIcon?> =
            moshi.adapter(CoreContainerHeaderSquareIcon::class.java, emptySet(), "squareIcon")

    /**
     * hashtagIcon has no concrete type, so it holds whatever Moshi's Any adapter builds, such as
     * maps, lists, strings, numbers or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "hashtagIcon")

    /**
     * Shared across calls and threads; a race on the first lookup only repeats it and stores the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CoreContainerHeaderIcon>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CoreContainerHeaderIcon").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerHeaderIcon {
        var type: String? = null
        var circleIcon: CoreContainerHeaderCircleIcon? = null
        var squareIcon: CoreContainerHeaderSquareIcon? = null
        var hashtagIcon: Any? = null
        // All bits start set, and reading circleIcon, squareIcon or hashtagIcon clears bit 1, 2 or
        // 3. A set bit makes the defaults constructor use that parameter's default; bit 0, for
        // type, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                1 -> {
                    circleIcon = nullableCoreContainerHeaderCircleIconAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that null is passed
                    // rather than the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    squareIcon = nullableCoreContainerHeaderSquareIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    hashtagIcon = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 cleared, so all three defaulted members appeared. With
        // only type and circleIcon present, mask0 is 0xfffffffd, so the else branch runs and the
        // other two take their defaults.
        return if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CoreContainerHeaderIcon(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    circleIcon = circleIcon,
                    squareIcon = squareIcon,
                    hashtagIcon = hashtagIcon
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CoreContainerHeaderIcon> =
                    this.constructorRef ?: CoreContainerHeaderIcon::class.java.getDeclaredConstructor(
                    String::class.java, CoreContainerHeaderCircleIcon::class.java,
                    CoreContainerHeaderSquareIcon::class.java, Any::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the parameter types looked up above: the four values, then
            // mask0, then null for the marker. An absent type still throws before the call.
            localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    circleIcon,
                    squareIcon,
                    hashtagIcon,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoreContainerHeaderIcon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // Each name is written even when its value is null; the nullable adapter and the writer
        // decide how that null appears.
        writer.name("circleIcon")
        nullableCoreContainerHeaderCircleIconAdapter.toJson(writer, value_.circleIcon)
        writer.name("squareIcon")
        nullableCoreContainerHeaderSquareIconAdapter.toJson(writer, value_.squareIcon)
        writer.name("hashtagIcon")
        nullableAnyAdapter.toJson(writer, value_.hashtagIcon)
        writer.endObject()
    }
}
