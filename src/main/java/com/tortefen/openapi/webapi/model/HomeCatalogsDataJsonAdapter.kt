/*
 * Converts HomeCatalogsData to and from a JSON object with two required members. "label" goes
 * through a String adapter, and "catalogs" goes through a List<HomeCatalogsItem> adapter built
 * from a parameterized type. fromJson reads the members in any order into nullable locals and
 * skips unknown names. It checks both members only after the object closes. toJson writes label
 * and then catalogs.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [HomeCatalogsData].
 */
public class HomeCatalogsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeCatalogsData>() {
    /**
     * selectName returns 0 for "label", 1 for "catalogs" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
            "catalogs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "label")

    /**
     * MutableList::class.java is java.util.List, the same class Kotlin's List maps to, so the
     * adapter covers the declared List type.
     */
    private val listOfHomeCatalogsItemAdapter: JsonAdapter<List<HomeCatalogsItem>> =
            moshi.adapter<List<HomeCatalogsItem>>(Types.newParameterizedType(MutableList::class.java,
            HomeCatalogsItem::class.java), emptySet(), "catalogs")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("HomeCatalogsData").append(')') }

    override fun fromJson(reader: JsonReader): HomeCatalogsData {
        var label: String? = null
        var catalogs: List<HomeCatalogsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                // Explicit nulls are rejected as they arrive. Absent keys are detected only after
                // endObject.
                1 -> catalogs = listOfHomeCatalogsItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catalogs",
                        "catalogs", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are missing, only the label error is thrown, because label is checked
        // first.
        return HomeCatalogsData(
            label = label ?: throw Util.missingProperty("label", "label",
                    reader),
            catalogs = catalogs ?: throw Util.missingProperty("catalogs", "catalogs",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeCatalogsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("catalogs")
        listOfHomeCatalogsItemAdapter.toJson(writer, value.catalogs)
        writer.endObject()
    }
}
