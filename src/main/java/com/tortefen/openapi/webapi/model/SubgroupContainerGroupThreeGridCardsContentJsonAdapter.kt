/*
 * Converts SubgroupContainerGroupThreeGridCardsContent to and from a JSON object with three card
 * fields, handing each card to one card adapter taken from Moshi at construction. fromJson walks
 * the object's names, matches them against a fixed options table and keeps each card in a local.
 * It builds the object only after endObject, once all three cards are known. toJson writes the
 * three names in a fixed order.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubgroupContainerGroupThreeGridCardsContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubgroupContainerGroupThreeGridCardsContent>() {
    /**
     * The position of each name here is the branch number that selectName returns below, so
     * reordering these strings means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstCard", "secondCard", "thirdCard")

    /**
     * One adapter serves all three cards because they share a type.
     */
    private val subgroupContainerGroupThreeGridCardAdapter: JsonAdapter<SubgroupContainerGroupThreeGridCard> =
        moshi.adapter<SubgroupContainerGroupThreeGridCard>(SubgroupContainerGroupThreeGridCard::class.java,
            emptySet(), "firstCard")

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("SubgroupContainerGroupThreeGridCardsContent").append(')')
    }

    override fun fromJson(reader: JsonReader): SubgroupContainerGroupThreeGridCardsContent {
        reader.beginObject()

        var firstCard: SubgroupContainerGroupThreeGridCard? = null
        var secondCard: SubgroupContainerGroupThreeGridCard? = null
        var thirdCard: SubgroupContainerGroupThreeGridCard? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a card throws at once instead of being stored, so null never
                // reaches the constructor.
                0 -> firstCard = subgroupContainerGroupThreeGridCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstCard",
                    "firstCard", reader)

                1 -> secondCard = subgroupContainerGroupThreeGridCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondCard",
                    "secondCard", reader)

                2 -> thirdCard = subgroupContainerGroupThreeGridCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdCard",
                    "thirdCard", reader)

                -1 -> {
                    // Names not in options give -1, and both the name and its whole value are
                    // skipped, so unknown keys are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local null, which throws here; if a key appears
        // twice, the last value wins.
        return SubgroupContainerGroupThreeGridCardsContent(firstCard ?: throw Util.missingProperty("firstCard", "firstCard",
            reader), secondCard ?: throw Util.missingProperty("secondCard", "secondCard", reader), thirdCard ?: throw Util.missingProperty("thirdCard",
            "thirdCard", reader))
    }

    override fun toJson(writer: JsonWriter, value: SubgroupContainerGroupThreeGridCardsContent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstCard")
        subgroupContainerGroupThreeGridCardAdapter.toJson(writer, value.firstCard)
        writer.name("secondCard")
        subgroupContainerGroupThreeGridCardAdapter.toJson(writer, value.secondCard)
        writer.name("thirdCard")
        subgroupContainerGroupThreeGridCardAdapter.toJson(writer, value.thirdCard)
        writer.endObject()
    }
}
