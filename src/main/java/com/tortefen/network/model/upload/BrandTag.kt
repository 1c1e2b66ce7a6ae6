/*
 * Models a tag attached to an upload: either a known brand with an id or free text, each with an
 * optional category. Both variants are parcelable and serializable. displayLabel gives the name or
 * text to show. fromItemTags builds free-text tags from a map keyed by category.
 */
package com.tortefen.network.model.upload

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

sealed class BrandTag : Parcelable, Serializable {

    companion object {

        /**
         * Each key is resolved with findByRaw, and only the first element of each pair is kept.
         * Keys with no matching category drop all their entries, so {"acc": [("X", null)], "hat":
         * [("Y", null)]} yields only Arbitrary(ACCESSORY, "X").
         */
        fun fromItemTags(itemTags: Map<String, List<Pair<String, String?>>>): List<BrandTag> {
            return itemTags
                .mapValues { it.value.map { pair -> pair.first } }
                .map { entry ->
                    entry.value.mapNotNull { brandName ->
                        BrandCategory.findByRaw(entry.key)?.let {
                            Arbitrary(
                                category = it,
                                text = brandName
                            )
                        }
                    }
                }
                .flatten()
        }
    }

    abstract val type: String
    abstract val category: BrandCategory?

    @Parcelize
    data class Brand(
        override val type: String = TYPE,
        override val category: BrandCategory? = null,
        val id: Long?,
        val name: String? = null
    ) : BrandTag() {
        companion object {
            const val TYPE = "brand"
        }

        // Two brand tags are the same when their id and category match
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Brand
            if (id != other.id) return false
            return category == other.category
        }

        // This uses the same two fields as equals, so name and type never affect hash-based
        // lookups.
        override fun hashCode(): Int {
            return (id?.hashCode() ?: 0) * 31 + (category?.hashCode() ?: 0)
        }
    }

    @Parcelize
    data class Arbitrary(
        override val type: String = TYPE,
        override val category: BrandCategory? = null,
        val text: String?
    ) : BrandTag() {
        companion object {
            const val TYPE = "arbitrary"
        }
    }

    val displayLabel: String?
        get() = when (this) {
            is Arbitrary -> text
            is Brand -> name
        }
}
