/*
 * Describes an order item option by id, with value and title lists that optionText pairs by index.
 */
package com.tortefen.network.model.content.review

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class ReviewableOptionInfo(
        val id: Int,
        val optionValues: List<String> = listOf(),
        val optionTitles: List<String> = listOf()
) : Parcelable, Serializable {
    /**
     * Example: titles Color and Size with values Red give "Color: Red", a newline, then "Size: "
     * with an empty value. Values beyond the title count are ignored.
     */
    val optionText: String
        get() {
            // One "title: value" line per option, separated by newlines
            return optionTitles.foldIndexed("") { index, cur, title ->
                cur + title + ": " + (optionValues.getOrNull(index) ?: "") + if (index < optionTitles.size - 1) "\n" else ""
            }
        }
}
