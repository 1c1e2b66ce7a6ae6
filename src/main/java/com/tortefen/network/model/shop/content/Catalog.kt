/*
 * Holds a shop catalog's display data as a component, with defaults so partly filled instances can
 * be built. Its cover rules use the pictures list, the cover image id and the hidden flag, and the
 * cover URL is sized on request.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.common.IdUtils
import com.tortefen.common.ImageUrls
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.media.Picture
import org.joda.time.LocalDateTime

data class Catalog(
    val id: String = IdUtils.empty(),
    val label: String? = null,
    val status: String? = null,
    val title: String = IdUtils.empty(),
    val detailTitle: String? = null,
    val detailDescription: String? = null,
    val pictures: List<Picture> = emptyList(),
    val coverHidden: Boolean = false,
    val colorCode: String = "#B3D47E",
    val coverImageId: String? = null,
    val coverImage: Picture? = null,
    val description: String? = null,
    val goodsList: List<GoodsOverviewContent> = emptyList(),
    val landingUrl: String? = null,
    val type: String? = null,
    val theme: String = ThemeType.A.value,
    val promotion: PromotionTitles? = null,
    val goodsCount: Int = 0,
    val defaultSharePicture: Picture? = null,
    val endedAt: LocalDateTime? = null
) : Component {

    /**
     * Declared outside the constructor, so it is not part of equals, hashCode, toString or copy,
     * and a copy starts as false.
     */
    var needWideTopMarginInView = false

    /**
     * Any non-empty pictures list suppresses the cover, even when coverImageId is set.
     */
    val hasCover: Boolean
        get() = this.pictures.isEmpty() && this.coverImageId != null && !this.coverHidden

    fun getCoverImageUrl(width: Int, height: Int): String? {
        // Blank ids as well as null ones give null, so no URL is built from an empty id.
        if (this.coverImageId.isNullOrBlank()) {
            return null
        }

        return ImageUrls.sizedUrl(this.coverImageId, width, height)
    }

    data class PromotionTitles(
        val title: PromotionText? = null,
        val subtitle: PromotionText? = null
    )

    data class PromotionText(
        val text: String? = null,
        val color: String? = null
    )

    enum class ThemeType(val value: String) {
        A("a"),
        B("b"),
        C("c")
    }
}
