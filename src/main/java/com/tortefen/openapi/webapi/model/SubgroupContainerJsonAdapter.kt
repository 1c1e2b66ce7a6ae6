/*
 * Converts SubgroupContainer to and from JSON with a required title, a required groups list and an
 * optional moreButton. fromJson collects the fields into locals and uses mask0 to record whether
 * moreButton appeared. It then calls either the primary constructor or, when moreButton was
 * absent, Kotlin's synthetic default-argument constructor, so the class's own default applies.
 * That constructor is found by reflection and cached in constructorRef.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubgroupContainerJsonAdapter(moshi: Moshi) : JsonAdapter<SubgroupContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "groups", "moreButton")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * Built from a parameterized List<SubgroupContainerGroup> type so the element type is known
     * when reading the array.
     */
    private val listOfSubgroupContainerGroupAdapter: JsonAdapter<List<SubgroupContainerGroup>> =
        moshi.adapter<List<SubgroupContainerGroup>>(Types.newParameterizedType(List::class.java, SubgroupContainerGroup::class.java), emptySet(),
            "groups")

    private val nullableSubgroupContainerMoreButtonAdapter: JsonAdapter<SubgroupContainerMoreButton?> =
        moshi.adapter<SubgroupContainerMoreButton?>(SubgroupContainerMoreButton::class.java, emptySet(), "moreButton")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads may both look
     * it up, but each gets the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SubgroupContainer>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SubgroupContainer").append(')')
    }

    override fun fromJson(reader: JsonReader): SubgroupContainer {
        reader.beginObject()

        // Each bit still set marks a parameter absent from the JSON, left to its default value.
        var mask0 = -1
        var title: String? = null
        var groups: List<SubgroupContainerGroup>? = null
        var moreButton: SubgroupContainerMoreButton? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> groups = listOfSubgroupContainerGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups", "groups",
                    reader)

                2 -> {
                    moreButton = nullableSubgroupContainerMoreButtonAdapter.fromJson(reader)
                    // 0xfffffffb is -1 with bit 2 cleared, bit 2 being moreButton's parameter
                    // position; this also runs for an explicit JSON null, so that null counts as
                    // supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Only bit 2 is ever cleared, so mask0 is either -1 or this value; here every parameter
        // was supplied and the plain constructor needs no reflection.
        if (mask0 == 0xfffffffb.toInt()) {
            return SubgroupContainer(title ?: throw Util.missingProperty("title", "title", reader), groups ?: throw Util.missingProperty("groups",
                "groups", reader), moreButton)
        }
        // The parameter types match the synthetic constructor: the three properties, the int mask,
        // then the marker type that sets it apart from the primary constructor.
        val localConstructor: Constructor<SubgroupContainer> = this.constructorRef
            ?: SubgroupContainer::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                SubgroupContainerMoreButton::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to replace with defaults: with -1,
        // moreButton, left null here, takes its declared default; the marker argument is passed as
        // null.
        return localConstructor.newInstance(
            title ?: throw Util.missingProperty("title", "title", reader),
            groups ?: throw Util.missingProperty("groups", "groups", reader),
            moreButton,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SubgroupContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("groups")
        listOfSubgroupContainerGroupAdapter.toJson(writer, value.groups)
        writer.name("moreButton")
        // moreButton is written even when null, through the nullable adapter.
        nullableSubgroupContainerMoreButtonAdapter.toJson(writer, value.moreButton)
        writer.endObject()
    }
}
