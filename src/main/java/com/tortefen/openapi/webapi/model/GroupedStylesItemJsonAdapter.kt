/*
 * Converts GroupedStylesItem to and from JSON with Moshi. fromJson requires titles and items and
 * treats activeIndex as optional. Only activeIndex has a bit in the mask, because only it has a
 * default. A fully present object goes through the plain constructor; otherwise a cached
 * reflective constructor receives the mask and supplies the default. toJson writes all three
 * properties in declaration order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupedStylesItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GroupedStylesItem>() {

    /**
     * selectName returns 0 for titles, 1 for items and 2 for activeIndex, matching the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("titles", "items", "activeIndex")

    private val listOfGroupedStylesItemTitleAdapter: JsonAdapter<List<GroupedStylesItemTitle>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            GroupedStylesItemTitle::class.java), emptySet(), "titles")

    private val listOfGroupedItemAdapter: JsonAdapter<List<GroupedItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GroupedItem::class.java),
            emptySet(), "items")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "activeIndex")

    @Volatile
    private var constructorRef: Constructor<GroupedStylesItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "GroupedStylesItem" +
            ")"

    override fun fromJson(reader: JsonReader): GroupedStylesItem {
        var titles: List<GroupedStylesItemTitle>? = null
        var items: List<GroupedItem>? = null
        var activeIndex: Int? = null
        // Starts with all bits set; only bit 2 (activeIndex) is ever cleared, since titles and
        // items have no defaults to signal.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required list fails at once with the property
                    // name, rather than being stored as null.
                    titles = listOfGroupedStylesItemTitleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("titles", "titles", reader)
                }

                1 -> {
                    items = listOfGroupedItemAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("items", "items", reader)
                }

                2 -> {
                    activeIndex = nullableIntAdapter.fromJson(reader)
                    // An explicit null still clears bit 2, so the constructor gets null as given
                    // rather than applying the default.
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is all bits set except bit 2, meaning activeIndex appeared; titles and items
        // are still checked here, and a missing one throws missingProperty.
        if (mask0 == 0xfffffffbL.toInt()) {
            return GroupedStylesItem(
                    titles = titles ?: throw Util.missingProperty("titles", "titles", reader),
                    items = items ?: throw Util.missingProperty("items", "items", reader),
                    activeIndex = activeIndex
            )
        } else {
            // Reached when activeIndex was absent: mask -1 keeps bit 2 set, so the constructor
            // gives activeIndex its default, null; the last argument fills the marker parameter.
            return localConstructor().newInstance(
                    titles ?: throw Util.missingProperty("titles", "titles", reader),
                    items ?: throw Util.missingProperty("items", "items", reader),
                    activeIndex,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupedStylesItem?) {
        // A null value is rejected here; callers must wrap the adapter with nullSafe to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("titles")
        listOfGroupedStylesItemTitleAdapter.toJson(writer, value_.titles)
        writer.name("items")
        listOfGroupedItemAdapter.toJson(writer, value_.items)
        writer.name("activeIndex")
        nullableIntAdapter.toJson(writer, value_.activeIndex)
        writer.endObject()
    }

    /**
     * The looked-up signature is two Lists, a boxed Integer, the int mask and the marker type, in
     * that order, matching the newInstance call above.
     */
    private fun localConstructor(): Constructor<GroupedStylesItem> {
        var constructor = constructorRef
        if (constructor == null) {
            constructor = GroupedStylesItem::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, Integer::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        return constructor
    }
}
