/*
 * Converts CoreContainerTwoGridStyleMetadataAd to and from a JSON object with the keys "view" and
 * "click". Both values go through a single AdTrackingData adapter, obtained from Moshi when this
 * adapter is constructed. fromJson accepts the keys in any order and ignores unknown keys. It
 * builds the model only after the object has been fully consumed.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerTwoGridStyleMetadataAdJsonAdapter(moshi: Moshi) : JsonAdapter<CoreContainerTwoGridStyleMetadataAd>() {
    /**
     * selectName returns an index into this list, so 0 means view and 1 means click; reordering
     * the list would change the meaning of the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("view", "click")

    /**
     * A single delegate serves both fields because they share the AdTrackingData type.
     */
    private val adTrackingDataAdapter: JsonAdapter<AdTrackingData> = moshi.adapter(AdTrackingData::class.java, emptySet(), "view")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CoreContainerTwoGridStyleMetadataAd").append(')')
    }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridStyleMetadataAd {
        var view: AdTrackingData? = null
        var click: AdTrackingData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once rather than counting as absent; a repeated
                // key overwrites the earlier value.
                0 -> view = adTrackingDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("view", "view", reader)
                1 -> click = adTrackingDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("click", "click", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value are both skipped so the reader stays aligned at the
                    // next key, including when the value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only here, after the whole object is read. Input {"view":
        // {...}} therefore throws a missing-property error for "click" instead of returning a
        // partial model.
        return CoreContainerTwoGridStyleMetadataAd(
                view = view ?: throw Util.missingProperty("view", "view", reader),
                click = click ?: throw Util.missingProperty("click", "click", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoreContainerTwoGridStyleMetadataAd?) {
        if (value == null) {
            // Null is refused; callers that must write null have to wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view")
        adTrackingDataAdapter.toJson(writer, value.view)

        writer.name("click")
        adTrackingDataAdapter.toJson(writer, value.click)

        writer.endObject()
    }
}
