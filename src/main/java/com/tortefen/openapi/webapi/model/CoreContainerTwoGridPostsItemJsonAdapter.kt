/*
 * Converts CoreContainerTwoGridPostsItem to and from a JSON object holding two required posts,
 * firstPost and secondPost. fromJson walks the keys and routes each known one to a single shared
 * post adapter. It skips unknown keys with their values, and fails on a null value inside the loop
 * or on a missing key after it. toJson writes both keys, firstPost first.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreContainerTwoGridPostsItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<CoreContainerTwoGridPostsItem>() {
    private val options: JsonReader.Options
    private val coreContainerTwoGridPostAdapter: JsonAdapter<CoreContainerTwoGridPost>

    init {
        options = JsonReader.Options.of("firstPost", "secondPost")
        // Both properties share this adapter because they have the same type. The "firstPost"
        // argument is only the name passed to Moshi for this lookup.
        coreContainerTwoGridPostAdapter =
                moshi.adapter(CoreContainerTwoGridPost::class.java, emptySet(), "firstPost")
    }

    override fun toString(): String {
        return StringBuilder(51).append("GeneratedJsonAdapter(")
                .append("CoreContainerTwoGridPostsItem")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): CoreContainerTwoGridPostsItem {
        reader.beginObject()
        var firstPost: CoreContainerTwoGridPost? = null
        var secondPost: CoreContainerTwoGridPost? = null
        while (reader.hasNext()) {
            // The index follows the order given to Options.of: 0 is firstPost and 1 is secondPost.
            // A repeated key simply overwrites the earlier value.
            val index = reader.selectName(options)
            if (index != -1) {
                when (index) {
                    0 -> {
                        firstPost = coreContainerTwoGridPostAdapter.fromJson(reader)
                        if (firstPost == null) {
                            throw Util.unexpectedNull("firstPost", "firstPost", reader)
                        }
                    }
                    1 -> {
                        secondPost = coreContainerTwoGridPostAdapter.fromJson(reader)
                        if (secondPost == null) {
                            throw Util.unexpectedNull("secondPost", "secondPost", reader)
                        }
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // firstPost is checked first, so an object missing both keys, such as {}, reports
        // firstPost.
        if (firstPost == null) {
            throw Util.missingProperty("firstPost", "firstPost", reader)
        } else if (secondPost == null) {
            throw Util.missingProperty("secondPost", "secondPost", reader)
        }
        // After the checks above, both locals are smart-cast to non-null, so they pass straight to
        // the constructor.
        return CoreContainerTwoGridPostsItem(
                firstPost,
                secondPost
        )
    }

    override fun toJson(
            writer: JsonWriter,
            coreContainerTwoGridPostsItem: CoreContainerTwoGridPostsItem?
    ) {
        if (coreContainerTwoGridPostsItem == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("firstPost")
        coreContainerTwoGridPostAdapter.toJson(writer, coreContainerTwoGridPostsItem.firstPost)
        writer.name("secondPost")
        coreContainerTwoGridPostAdapter.toJson(writer, coreContainerTwoGridPostsItem.secondPost)
        writer.endObject()
    }
}
