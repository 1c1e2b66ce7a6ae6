/*
 * Converts StyleOutlink to and from a JSON object whose four string keys match its properties.
 * Reading walks the object once. It matches keys against a fixed options table and holds each
 * value in a local until the object closes, then builds the instance only if every key was seen.
 * Writing emits all four keys in a fixed order through one shared String adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StyleOutlinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StyleOutlink>() {
    /**
     * Positions here are the indices selectName returns, so the when branches in fromJson must
     * follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "displayUrl", "landingUrl", "originLandingUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): StyleOutlink {
        reader.beginObject()
        var title: String? = null
        var displayUrl: String? = null
        var landingUrl: String? = null
        var originLandingUrl: String? = null
        while (reader.hasNext()) {
            // A key seen twice keeps its last value; -1 means the name is not in options, and
            // skipping both name and value leaves the reader at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once, before the rest of the object is read.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }
                1 -> {
                    displayUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayUrl", "displayUrl", reader
                    )
                }
                2 -> {
                    landingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "landingUrl", "landingUrl", reader
                    )
                }
                3 -> {
                    originLandingUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originLandingUrl", "originLandingUrl", reader
                    )
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so an object lacking, say, displayUrl is
        // fully consumed and then fails on that key.
        return StyleOutlink(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            displayUrl = displayUrl ?: throw Util.missingProperty("displayUrl", "displayUrl", reader),
            landingUrl = landingUrl ?: throw Util.missingProperty("landingUrl", "landingUrl", reader),
            originLandingUrl = originLandingUrl ?: throw Util.missingProperty("originLandingUrl", "originLandingUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StyleOutlink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("displayUrl")
        stringAdapter.toJson(writer, value.displayUrl)
        writer.name("landingUrl")
        stringAdapter.toJson(writer, value.landingUrl)
        writer.name("originLandingUrl")
        stringAdapter.toJson(writer, value.originLandingUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 is exactly the length of the result: 21 for the prefix, 12 for the name and
        // 1 for the parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("StyleOutlink").append(')')
        }
    }
}
